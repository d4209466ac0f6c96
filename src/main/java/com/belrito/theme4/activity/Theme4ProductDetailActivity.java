/*
 * Shows one stored product in theme 4. onCreate opens the realm, reads the productId extra and
 * loads the product through RealmHelper, finishing at once if there is none. It then fills the
 * image pager, prices, vendor, HTML description, a matching size chart, the variant picker and the
 * quantity and add-to-cart controls. It also starts two asynchronous loads, rating stats and
 * recommended products, whose callbacks touch views only on the UI thread. The realm and the
 * description WebView live from onCreate to onDestroy, and the favorite, share and feedback
 * actions and the EventBus subscribers all work on the product and selectedVariant fields.
 */
package com.belrito.theme4.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import b.v.a.g8;
import b.v.a.h8;
import b.v.a.m_2;
import b.v.a.w8;
import b.v.b.a.f_2;

import com.airbnb.lottie.LottieAnimationView;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.SizeGuideActivity;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.adapter.ProductDetailImagePagerAdapter;
import com.belrito.base.adapter.RecommendedProductsAdapter;
import com.belrito.base.model.AnalyticsEvent;
import com.belrito.base.model.FontType;
import com.belrito.base.model.Integration;
import com.belrito.base.model.IntegrationParam;
import com.belrito.base.model.Product;
import com.belrito.base.model.ProductVariant;
import com.belrito.base.model.ReviewSummary;
import com.belrito.base.model.SizeChartListType;
import com.belrito.base.model.event.CartEvent;
import com.belrito.base.model.event.CartUpdateEvent;
import com.belrito.base.model.event.VariantDeselectEvent;
import com.belrito.base.model.event.VariantSelectEvent;
import com.belrito.base.model.sizechart.SizeChart;
import com.belrito.base.model.sizechart.SizeChartFilter;
import com.belrito.base.realm.RealmHelper;
import com.belrito.base.service.ApiResponseCallback;
import com.belrito.base.service.ResponseCallback;
import com.belrito.base.service.ShopifyService;
import com.belrito.base.util.ActivityFunction;
import com.belrito.base.util.AddToCartAnimationListener;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.CommonFunctions;
import com.belrito.base.util.Constants;
import com.belrito.base.util.ShareImageTarget;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.ShopneyChatButton;
import com.belrito.base.view.ShopneyFavoriteView;
import com.belrito.theme4.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.GsonBuilder;
import com.viewpagerindicator.CirclePageIndicator;

import e.b.a0;
import e.b.f0;

import io.swagger.client.api.IntegrationEndpointsApi;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Product detail screen of theme 4.
 */
@ActivityFunction
public class Theme4ProductDetailActivity extends Theme4BaseActivity {

    /**
     * Horizontal layout manager for relatedProductsRecycler, which displays recommendedAdapter;
     * onCreate creates and wires all three together.
     */
    public LinearLayoutManager relatedLayoutManager;
    public RecommendedProductsAdapter recommendedAdapter;
    public RecyclerView relatedProductsRecycler;
    public BelritoTextView vendorText;
    public ViewGroup addToCartLayout;
    public  LottieAnimationView addToCartAnimation;
    public ShopneyFavoriteView favoriteView;
    /**
     * Set from the first element of a successful rating response in onCreate, and read only inside
     * the UI-thread block that fills the rating bar and count.
     */
    public ReviewSummary reviewStats;
    public ViewGroup summaryLayout;
    /**
     * Created empty in onCreate and handed to ProductDetailImagePagerAdapter, so the adapter and
     * this activity hold the same map object.
     */
    public HashMap<String,ImageView> imageViews;
    public BelritoTextView priceText;
    public BelritoTextView salePriceText;
    public BelritoTextView productNameText;
    public BelritoTextView quantityText;
    public BelritoTextView addToCartText;
    public BelritoTextView amountText;
    public ImageView plusButton;
    public ImageView minusButton;
    public FrameLayout chatButton;
    /**
     * Overlay image that is used only when the intent carries animation=true; it shows the product
     * image while the pager fades in and is hidden after 800 ms.
     */
    public ImageView productAnimationImage;
    public ViewPager imagePager;
    public CirclePageIndicator pageIndicator;
    public WebView descriptionWebView;
    /**
     * Set by onVariantSelectEvent and reset to null by onVariantDeselectEvent, so null means that
     * no variant is currently chosen.
     */
    public ProductVariant selectedVariant;
    public LinearLayout customizeLayout;
    public BelritoTextView customizeText;
    public ImageView customizeIcon;

    /**
     * Taken from the productId intent extra. It is used to look up the stored product and, once
     * Base64-decoded, as the numeric id in the rating request.
     */
    public String productId;
    public FrameLayout productInfoTabs;
    public FrameLayout variantLayout;
    public FrameLayout variantBg;
    public NestedScrollView detailScroll;

    /**
     * Request code that onActivityResult expects on results carrying a lastPosition extra for the
     * image pager.
     */
    public int positionRequestCode = 1;
    /**
     * This same list object is passed to RecommendedProductsAdapter in onCreate. It starts empty,
     * so the recycler shows nothing until updateProducts receives the recommendation results.
     */
    public ArrayList<Product> recommendedProducts =
            new ArrayList<>();
    public BelritoTextView recommendedTitle;
    public View noRecommendedView;
    public Product product;
    /**
     * Opened first thing in onCreate and closed in onDestroy; every RealmHelper.getStoreConfig
     * call and the favorite write go through it, so it must not be used after onDestroy.
     */
    public a0 realm;

    @Override
    public void onResume() {
        super.onResume();

        // descriptionWebView is null when the product had no description HTML or after onDestroy
        // cleared it, hence the null check.
        if (descriptionWebView != null) {
            descriptionWebView.onResume();
        }
        // product is null when onCreate finished early, and in that case no analytics are sent.
        if(product != null) {
            // The screen name is the product detail screen constant's string, a slash and the
            // product name, so a product named Blue Shirt is reported as that constant followed by
            // /Blue Shirt.
            AnalyticsManager.getInstance().sendScreenView(
                    Theme4ProductDetailActivity.this,
                    AnalyticsManager.Screen.PRODUCT_DETAIL.toString() + "/" + this.product.getName());

            {
                AnalyticsManager analyticsUtils = AnalyticsManager.getInstance();
                String productName = this.product.getName();
                // Works on the manager's own event field rather than on a new AnalyticsEvent,
                // setting the viewed product name on it before sending.
                AnalyticsEvent event = analyticsUtils.event;

                event.setProductViewed(productName);
                analyticsUtils.sendEvent(event);
            }

            {
                AnalyticsManager analyticsUtils = AnalyticsManager.getInstance();

                byte[] dataDecode = Base64.decode(
                        product.getId(),
                        Base64.DEFAULT);
                long shopifyId = 0;
                try {
                    shopifyId = Long.parseLong(
                            new String(dataDecode, "UTF-8")
                                    .replace(
                                            "gid://shopify/Product/", ""));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String productIdString = String.valueOf(shopifyId);
                String productTitle = product.getName();
                String currencyCode = product.getCurrencyCode();
                Double productPrice = product.getPrice();

                // The content-view event is logged only when Facebook reporting is enabled on the
                // manager, with id, currency and name as parameters and the price as the value; a
                // null price is sent as 0.0.
                if (analyticsUtils.facebookEnabled) {
                    Bundle parameters = new Bundle();
                    parameters.putString("fb_content_id", productIdString);
                    parameters.putString("fb_currency", currencyCode);
                    parameters.putString("Product Name", productTitle);
                    if (productPrice == null) {
                        productPrice = 0.0d;
                    }
                    analyticsUtils.appEventsLogger.logEvent("fb_mobile_content_view", productPrice.doubleValue(), parameters);
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Pauses the WebView before the superclass pause, the reverse of onResume, which resumes
        // it after super.onResume.
        if (descriptionWebView != null) {
            descriptionWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView and clears the field, so the null checks in onResume and onPause
        // skip it from then on.
        if (descriptionWebView != null) {
            descriptionWebView.destroy();
            descriptionWebView = null;
        }

        if (this.favoriteView != null) {
            this.favoriteView = null;
        }
        // Closes the realm that onCreate opened. This also runs when onCreate finished early for a
        // missing product, because the realm is opened before that lookup.
        realm.close();

        super.onDestroy();
    }

    /**
     * toggle favorite status of the product
     */
    public void toggleFavorite() {
        final Product favoriteProduct = product;
        // The new state is the negation of the stored one; setFavorite and the realm calls around
        // it run in a single try block whose exceptions are ignored.
        final boolean isFavorite = !favoriteProduct.isFavorite();
        try {
            realm.d();
            favoriteProduct.setFavorite(isFavorite);
            realm.l0(favoriteProduct);
            realm.I();
        } catch (Exception e) {
        }
        //Google Analytics Add to favorites and remove from favorites
        AnalyticsManager analyticsUtils = AnalyticsManager.getInstance();

        // The product's state is read after the change, so favoriting sends FAVOURITE and
        // unfavoriting sends UNFAVOURITE, each labelled with the product name and carrying no
        // value.
        if (product.isFavorite()) {
            AnalyticsEvent event = analyticsUtils.event;
            event.action = AnalyticsEvent.Action.FAVOURITE.toString();
            event.category = AnalyticsEvent.Category.PRODUCT.toString();
            event.label = product.getName();
            event.value = null;
            analyticsUtils.sendEvent(event);
        } else {
            AnalyticsEvent event = analyticsUtils.event;
            event.action = AnalyticsEvent.Action.UNFAVOURITE.toString();
            event.category = AnalyticsEvent.Category.PRODUCT.toString();
            event.label = product.getName();
            event.value = null;
            analyticsUtils.sendEvent(event);
        }

        // The wishlist event goes out only on the switch to favorite, and only when Facebook
        // reporting is on and the name and currency are present; the numeric id is decoded as in
        // onResume and a null price is sent as 0.0.
        if (product.isFavorite()) {
            {
                AnalyticsManager wishlistAnalytics = AnalyticsManager.getInstance();

                String productTitle = product.getName();
                byte[] dataDecode = Base64.decode(
                        product.getId(),
                        Base64.DEFAULT);
                long shopifyId = 0;
                try {
                    shopifyId = Long.parseLong(
                            new String(dataDecode, "UTF-8")
                                    .replace(
                                            "gid://shopify/Product/", ""));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String productIdString = String.valueOf(shopifyId);
                String currencyCode = product.getCurrencyCode();
                Double productPrice = product.getPrice();

                if (wishlistAnalytics.facebookEnabled && productTitle != null && productIdString != null
                        && currencyCode != null) {
                    Bundle parameters = new Bundle();
                    parameters.putString("fb_content_id", productIdString);
                    parameters.putString("fb_currency", currencyCode);
                    parameters.putString("Product Name", productTitle);
                    if (productPrice == null) {
                        productPrice = 0.0d;
                    }
                    wishlistAnalytics.appEventsLogger.logEvent("fb_mobile_add_to_wishlist", productPrice.doubleValue(), parameters);
                }
            }
        }


        // The view flips its own activated flag instead of reading product.isFavorite(); onCreate
        // seeds it with setFavorite(product.isFavorite()), so both start out the same.
        this.favoriteView.setActivated(!this.favoriteView.isActivated());
        this.favoriteView.updateFavoriteState();
    }

    /**
     * open the feedback chat, or the login screen if the user is not logged in
     * @param view
     */
    public void openFeedback(View view) {
        // Both screens receive the product id. Only the type extra differs: productDetail goes to
        // the login screen and feedback goes to the chat screen.
        if (!BelritoApplication.instance.loggedIn) {
            Intent intent = new Intent(Theme4ProductDetailActivity.this, CommonLoginActivity.class);
            intent.putExtra("productId", product.getId());
            intent.putExtra("type", "productDetail");
            startActivity(intent);
        } else {
            Intent intent = new Intent(Theme4ProductDetailActivity.this, MessageScreenActivity.class);
            intent.putExtra("productId", product.getId());
            intent.putExtra("type", "feedback");
            startActivity(intent);
        }
    }

    /**
     * share current product (image or text)
     */
    public void shareProduct() {
        final Product currentProduct = product;
        String imageUrl  = currentProduct.getImageUrl();

        //Google Analytics Share
        AnalyticsManager analyticsUtils = AnalyticsManager.getInstance();
        AnalyticsEvent event = analyticsUtils.event;
        event.action = AnalyticsEvent.Action.SHARE.toString();
        event.category = AnalyticsEvent.Category.PRODUCT.toString();
        event.label = currentProduct.getName();
        event.value = null;
        analyticsUtils.sendEvent(event);

        // description stays empty unless a share URL exists. The store config decides whether that
        // URL is the product's online store URL or its share URL, and both branches below make the
        // same choice.
        String description = "";
        if (imageUrl != null) {
            String shareUrl;
            if (RealmHelper.getStoreConfig(realm).isOnlineStoreUrlShareEnabled()) {
                shareUrl = currentProduct.getOnlineStoreUrl();
            } else {
                shareUrl = currentProduct.getShareUrl();
            }
            description = shareUrl != null
                            ? shareUrl
                            : description;

            // With an image, the bitmap is loaded as ARGB_8888 with all disk caching, and it is
            // delivered to a ShareImageTarget built from the product, the description and this
            // activity.
            Glide.with(Theme4ProductDetailActivity.this)
                    .load(imageUrl)
                    .asBitmap()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new ShareImageTarget(currentProduct, description, this));
        } else {
            String shareUrl;
            if (RealmHelper.getStoreConfig(realm).isOnlineStoreUrlShareEnabled()) {
                shareUrl = currentProduct.getOnlineStoreUrl();
            } else {
                shareUrl = currentProduct.getShareUrl();
            }
            description = shareUrl != null
                    ? shareUrl
                    : description;
            // Without an image a plain-text chooser opens. The text is the name, a newline and the
            // URL, so Blue Shirt with no URL gives Blue Shirt followed by a newline; a null name
            // adds no text extra at all.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            if (currentProduct.getName() != null) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, currentProduct.getName() + '\n' + description);
            }
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, BelritoApplication.instance.getResources().getString(com.belrito.base.R.string.preview_button_title_tap_to_share)));
        }
    }

    /**
     * restore the selected image position or reset the amount after a returning screen
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result with this request code must come with an Intent; its lastPosition extra
        // selects the pager page, and it defaults to 0 when absent.
        if (requestCode == positionRequestCode && resultCode == RESULT_OK) {
            final int position = data.getIntExtra("lastPosition",0);

            // The page change is posted to a new Handler on the calling main thread and runs 100
            // ms later, after onActivityResult has returned, rather than inside it.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    imagePager.setCurrentItem(position);
                }
            }, 100);
        }else if(requestCode == 700 && resultCode == RESULT_OK){
            amountText.setText("1");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The realm is opened before setContentView and before every lookup below, and onDestroy
        // closes it.
        realm = a0.o0();
        setContentView(R.layout.activity_product_detail_theme4);


        setupWindow();
        this.productId = getIntent().getStringExtra("productId");

        this.relatedProductsRecycler = findViewById(R.id.relatedProductsRecycler);


        this.recommendedTitle = findViewById(R.id.recommendedProductsRecyclerTitle);
        this.recommendedTitle.setFont(
                this,
                CommonFunctions.getFont(
                        Theme4ProductDetailActivity.this,
                        FontType.MEDIUM.toString()));

        this.recommendedTitle.setText(CommonFunctions.formatTitle(getResources().getString(R.string.recommended_products_title)));

        this.relatedLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        this.recommendedAdapter =
                new RecommendedProductsAdapter(
                        Theme4ProductDetailActivity.this,
                        this.recommendedProducts);

        this.noRecommendedView = findViewById(R.id.noRecommendedView);

        relatedProductsRecycler.setLayoutManager(this.relatedLayoutManager);
        this.relatedProductsRecycler.setAdapter(this.recommendedAdapter);

        this.vendorText = findViewById(R.id.vendorTv);
        this.vendorText.setFont(Theme4ProductDetailActivity.this, CommonFunctions.getFont(Theme4ProductDetailActivity.this, FontType.DEFAULT.toString()));

        ViewGroup toolbar = findViewById(R.id.toolbar);

        this.addToCartLayout = findViewById(R.id.addToCartRootLy);

        this.addToCartAnimation  =
                findViewById(R.id.addToCartAnimation);
        this.favoriteView = findViewById(R.id.favoriteLv);
        this.priceText = findViewById(R.id.price);
        this.favoriteView.setAnimation("favorite.json");
        this.salePriceText =  findViewById(R.id.salePrice);
        this.summaryLayout = findViewById(R.id.summaryLy);
        this.productNameText = findViewById(R.id.product_name);
        ImageView shareIv = findViewById(R.id.share);
        this.productAnimationImage = findViewById(R.id.animationImage);
        FrameLayout back = findViewById(R.id.backBtn);

        FrameLayout menu = findViewById(R.id.menu_button);
        this.imagePager = findViewById(R.id.image_pager);
        this.pageIndicator = findViewById(R.id.titles);
        this.addToCartText = findViewById(R.id.addtoCart);
        ImageView feedbackIV = findViewById(R.id.feedback);

        ShopneyChatButton.setImageDrawableByType(Theme4ProductDetailActivity.this, feedbackIV);

        this.quantityText = findViewById(R.id.quantity_tv);
        this.amountText = findViewById(R.id.amount);
        this.amountText.setFont(Theme4ProductDetailActivity.this, CommonFunctions.getFont(Theme4ProductDetailActivity.this, FontType.MEDIUM.toString()));
        this.plusButton = findViewById(R.id.plus);
        this.minusButton = findViewById(R.id.minus);
        this.chatButton = findViewById(R.id.chat_button);
        FrameLayout cartButton = findViewById(R.id.cart_button);
        this.productInfoTabs = findViewById(R.id.product_info_tabs);
        this.variantLayout = findViewById(R.id.variant_layout);
        this.variantBg = findViewById(R.id.variant_bg);
        this.detailScroll = findViewById(R.id.detail_scroll);

        this.productNameText.setFont(Theme4ProductDetailActivity.this, CommonFunctions.getFont(Theme4ProductDetailActivity.this, FontType.MEDIUM.toString()));
        this.quantityText.setFont(Theme4ProductDetailActivity.this, CommonFunctions.getFont(Theme4ProductDetailActivity.this, FontType.LIGHT.toString()));
        this.quantityText.setSpacing(0.125f);
        this.productNameText.setSpacing(0.075f);
        this.salePriceText.setFont(Theme4ProductDetailActivity.this, CommonFunctions.getFont(Theme4ProductDetailActivity.this, FontType.DEFAULT.toString()));
        this.priceText.setFont(Theme4ProductDetailActivity.this, CommonFunctions.getFont(Theme4ProductDetailActivity.this, FontType.DEFAULT.toString()));

        this.addToCartText.setTextColor(CommonFunctions.getButtonTextColor());
        this.addToCartText.setFont(Theme4ProductDetailActivity.this, CommonFunctions.getFont(Theme4ProductDetailActivity.this, FontType.LIGHT.toString()));
        this.addToCartText.setSpacing(0.125f);

        this.addToCartText.setBackgroundDrawable(getResources().getDrawable(com.belrito.base.R.drawable.login_button_bg));
        CommonFunctions.tintBackground(this.addToCartText, CommonFunctions.getThemeColor());

        this.favoriteView.setOnClickListener( v -> this.toggleFavorite());

        shareIv.setOnClickListener( view -> shareProduct());

        back.setVisibility(View.VISIBLE);
        menu.setVisibility(View.GONE);

        // The feedback icon follows the store config, while chatButton below is always hidden on
        // this screen.
        if (RealmHelper.getStoreConfig(realm).isFeedbackEnabled()) {
            feedbackIV.setVisibility(View.VISIBLE);
        } else {
            feedbackIV.setVisibility(View.GONE);
        }

        feedbackIV.setOnClickListener(this::openFeedback);

        chatButton.setVisibility(View.GONE);

        back.setOnClickListener( view -> onBackPressed());

        // The pager's height is set to the screen width, which makes the image area square; a 1080
        // px wide screen gives a 1080 px tall pager.
        FrameLayout.LayoutParams imagePagerLayoutParams = (FrameLayout.LayoutParams) this.imagePager.getLayoutParams();
        int screenWidth = CommonFunctions.getScreenWidth( Theme4ProductDetailActivity.this);
        imagePagerLayoutParams.height = screenWidth;

        // Without a stored product for this id the activity finishes and returns, so every step
        // after this point can assume that product is not null.
        this.product = RealmHelper.getProduct(realm, productId);
        if (this.product == null) {
            finish();
            return;
        } else {
            // Runs only while the sizechart integration is active; otherwise sizeChartLy keeps the
            // visibility it has in the layout.
            if (Integration.isActive("sizechart")) {
                final ViewGroup sizeChartLy = findViewById(R.id.sizeChartLy);

                SizeChart productSizeChart = null;
                // a single variant without option values has nothing to size
                if (product != null && !(product.getVariants() != null
                        && product.getVariants().size() == 1
                        && product.getVariants().get(0).getSelectedOptions() != null
                        && product.getVariants().get(0).getSelectedOptions().size() > 0
                        && TextUtils.isEmpty(product.getVariants().get(0).getSelectedOptions().get(0).getValue()))) {
                    // The JSON comes from the sizeCharts param of an integration named sizechart.
                    // When several match, the last one read wins, and when none match the string
                    // stays empty, so no chart is chosen.
                    String sizeChartJson = "";
                    if (RealmHelper.getIntegrations().size() > 0) {
                        for (Integration integration : RealmHelper.getIntegrations()) {
                            if ("sizechart".equals(integration.getName())) {
                                for (IntegrationParam param : integration.getParams()) {
                                    if ("sizeCharts".equals(param.getKey())) {
                                        sizeChartJson = param.getValue();
                                    }
                                }
                            }
                        }
                    }

                    // If parsing throws, sizeCharts stays the empty list created here; a null
                    // result from Gson is caught by the null check that follows.
                    ArrayList<SizeChart> sizeCharts = new ArrayList<>();
                    if (!TextUtils.isEmpty(sizeChartJson)) {
                        try {
                            Type sizeChartType = new SizeChartListType().getType();
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            b.m.a.a_2.a(gsonBuilder);
                            sizeCharts = gsonBuilder.create().fromJson(sizeChartJson, sizeChartType);
                        } catch (Exception e) {

                        }
                        if (sizeCharts != null && sizeCharts.size() != 0) {
                            // Charts are tried in list order and the first valid one is used. A
                            // chart with no filters is valid at once, and null entries are
                            // skipped.
                            for (SizeChart sizeChart : sizeCharts) {
                                ArrayList<Boolean> results = new ArrayList<>();
                                boolean isValidSizeChart = false;
                                if (sizeChart == null) {
                                    continue;
                                } else {
                                    if (sizeChart.filters == null || sizeChart.filters.size() <= 0) {
                                        // There are no filters for this size chart
                                        isValidSizeChart = true;
                                    } else {
                                        // Each filter adds at most one result. product_tag is met
                                        // when any tag equals the value, ignoring case, while
                                        // product_type and vendor compare a single field; a
                                        // not_equal relation inverts the outcome, and filters on
                                        // any other column add nothing.
                                        for (SizeChartFilter filter : sizeChart.filters) {
                                            if ("product_tag".equals(filter.column)) {
                                                boolean isEqualFilterMet = false;
                                                boolean isNotEqualFilterMet = true;
                                                for (String tag : product.getTags()) {
                                                    if (filter.value.equalsIgnoreCase(tag)) {
                                                        isEqualFilterMet = true;
                                                        isNotEqualFilterMet = false;
                                                        break;
                                                    }
                                                }
                                                if ("not_equal".equals(filter.relation)) {
                                                    results.add(isNotEqualFilterMet);
                                                } else {
                                                    results.add(isEqualFilterMet);
                                                }
                                            } else if ("product_type".equals(filter.column)) {
                                                if ("not_equal".equals(filter.relation)) {
                                                    if (filter.value.equalsIgnoreCase(product.getProductType())) {
                                                        results.add(false);
                                                    } else {
                                                        results.add(true);
                                                    }
                                                } else {
                                                    if (filter.value.equalsIgnoreCase(product.getProductType())) {
                                                        results.add(true);
                                                    } else {
                                                        results.add(false);
                                                    }
                                                }
                                            } else if ("vendor".equals(filter.column)) {
                                                if ("not_equal".equals(filter.relation)) {
                                                    if (filter.value.equalsIgnoreCase(product.getVendor())) {
                                                        results.add(false);
                                                    } else {
                                                        results.add(true);
                                                    }
                                                } else {
                                                    if (filter.value.equalsIgnoreCase(product.getVendor())) {
                                                        results.add(true);
                                                    } else {
                                                        results.add(false);
                                                    }
                                                }
                                            }
                                        }

                                        // With matchType ALL every result must be true; in any
                                        // other mode one true is enough. A matched product_tag
                                        // filter plus a vendor not_equal filter naming the
                                        // product's own vendor gives [true, false], which fails
                                        // under ALL and passes otherwise. With no recognised
                                        // filter the list is empty, so ALL accepts the chart and
                                        // the other mode rejects it.
                                        if ("ALL".equals(sizeChart.matchType)) {
                                            isValidSizeChart = !results.contains(false);
                                        } else {
                                            isValidSizeChart = results.contains(true);
                                        }
                                    }
                                }
                                if (isValidSizeChart) {
                                    productSizeChart = sizeChart;
                                    break;
                                }
                            }
                        }
                    }
                }

                // When no chart matches, the link is hidden and its click listener is removed.
                if (productSizeChart == null) {
                    sizeChartLy.setVisibility(View.GONE);
                    sizeChartLy.setOnClickListener(null);
                } else {
                    final SizeChart finalSizeChart = productSizeChart;
                    BelritoTextView sizeChartTv = findViewById(R.id.sizeChartTv);
                    ImageView sizeChartIv = findViewById(R.id.sizeChartIv);
                    Glide.with(Theme4ProductDetailActivity.this)
                            .load(productSizeChart.imageUrl)
                            .into(sizeChartIv);
                    sizeChartTv.setFont(this, CommonFunctions.getFont(this, FontType.LIGHT.toString()));
                    sizeChartTv.setPaintFlags(sizeChartTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                    sizeChartLy.setVisibility(View.VISIBLE);

                    // The text from the layout is kept when the chart has no title.
                    if (!TextUtils.isEmpty(productSizeChart.getTitle())) {
                        sizeChartTv.setText(productSizeChart.getTitle());
                    }

                    // The chosen chart object is passed whole as the sizeChart extra to
                    // SizeGuideActivity.
                    sizeChartLy.setOnClickListener(view -> {
                        Intent sizeChartIntent =
                                new Intent(Theme4ProductDetailActivity.this, SizeGuideActivity.class);
                        sizeChartIntent.putExtra("sizeChart", finalSizeChart);
                        startActivity(sizeChartIntent);
                    });
                }
            }

            // The WebView is built in code only when the product has description HTML. It is added
            // to productInfoTabs with full width, wrapped height and a 4 dp top margin, and the
            // formatted HTML is loaded with no base URL.
            if (!TextUtils.isEmpty(this.product.getDescriptionHtml())) {
                FrameLayout.LayoutParams descWebViewParams =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);


                this.descriptionWebView  =  new WebView(Theme4ProductDetailActivity.this);
                this.descriptionWebView.setVisibility(View.VISIBLE);
                this.descriptionWebView.getSettings().setJavaScriptEnabled(true);
                this.descriptionWebView.getSettings().setDomStorageEnabled(true);
                this.descriptionWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);

                descWebViewParams.topMargin = CommonFunctions.dpToPx(this, 4);

                this.descriptionWebView.setLayoutParams(descWebViewParams);

                String formattedDescription =
                        CommonFunctions.formatDescriptionHtml(
                                this.product.getDescriptionHtml());

                this.descriptionWebView.loadDataWithBaseURL(
                        null,
                        formattedDescription,
                        "text/html",
                        "utf-8",
                        null);

                this.productInfoTabs.addView(this.descriptionWebView);
            } else {
                if (this.descriptionWebView != null) {
                    this.descriptionWebView.setVisibility(View.GONE);
                }
            }

            // The vendor is shown only when it is non-empty and the store config allows vendors to
            // be shown.
            if (!TextUtils.isEmpty(this.product.getVendor()) && RealmHelper.getStoreConfig(realm).isVendorVisible()) {
                this.vendorText.setVisibility(View.VISIBLE);
                this.vendorText.setText(this.product.getVendor());
            } else {
                this.vendorText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(this.product.getName())) {
                this.productNameText.setText(this.product.getName());
            }

            // When a compare-at price exists, it appears struck through in priceText and the
            // current price turns the pink sale colour; otherwise priceText is hidden and
            // salePriceText is left-aligned in the neutral colour. A compare-at price of 50 and a
            // price of 40 show 50 struck through and 40 in pink.
            if (!TextUtils.isEmpty(this.product.getCompareAtPriceText())) {
                this.priceText.setVisibility(View.VISIBLE);
                this.priceText.setText(this.product.getCompareAtPriceText());
                this.priceText.setPaintFlags(this.priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                this.salePriceText.setTextColor(getResources().getColor(R.color.base_dark_pink));
            } else {
                this.priceText.setVisibility(View.GONE);
                this.salePriceText.setGravity(Gravity.START);
                this.salePriceText.setTextColor(getResources().getColor(R.color.color_69));
            }

            if (!TextUtils.isEmpty(this.product.getPriceText())) {
                this.salePriceText.setVisibility(View.VISIBLE);
                this.salePriceText.setText(this.product.getPriceText());
            } else {
                this.salePriceText.setVisibility(View.GONE);
            }

            // The favorite view starts from the stored state, and toggleFavorite then flips the
            // view and the product together.
            this.favoriteView.setFavorite(this.product.isFavorite());

            this.imageViews = new HashMap<>();
            imagePager.setAdapter(
                    new ProductDetailImagePagerAdapter(
                            Theme4ProductDetailActivity.this,
                            this.imageViews,
                            this.product.getImages(),
                            this.product));

            pageIndicator.setViewPager(imagePager);
            pageIndicator.setFillColor(CommonFunctions.getThemeColor());
            pageIndicator.setPageColor(getResources().getColor(R.color.base_indicator));
            pageIndicator.setStrokeWidth(0);
            // The indicator is hidden when there are fewer than two images; a null image list
            // leaves it visible.
            if (this.product.getImages() != null && this.product.getImages().size() < 2) {
                pageIndicator.setVisibility(View.GONE);
            }

            setupVariantSelection(this,
                    product,
                    variantLayout,
                    addToCartText,
                    imagePager,
                    productAnimationImage,
                    priceText,
                    salePriceText);

            plusButton.setOnClickListener(new PlusButtonClickListener(this));

            minusButton.setOnClickListener(new MinusButtonClickListener(this));

            // A single variant whose first option value is empty offers nothing to choose, so the
            // variant picker is hidden.
            if (product.getVariants().size() == 1 &&
                    TextUtils.isEmpty(product.getVariants().get(0).getSelectedOptions().get(0).getValue())) {
                variantLayout.setVisibility(View.GONE);
            } else {
                variantLayout.setVisibility(View.VISIBLE);
            }
            // A product with more variant combinations than Constants.MAX_VARIANT_COMBINATIONS
            // gets no picker, and the add-to-cart button is made fully opaque.
            if (product.getVariantCombinations() != null && product.getVariantCombinations().size() > Constants.MAX_VARIANT_COMBINATIONS) {
                variantLayout.setVisibility(View.GONE);
                addToCartText.setAlpha(1.0f);
            }

            final BelritoTextView addToCartView = addToCartText ;
            final LottieAnimationView lottieAnimationView  = this.addToCartAnimation;

            // The addtocart.json animation and its AddToCartAnimationListener, tied to the button
            // and the animation view, are attached only once, here.
            lottieAnimationView.setAnimation("addtocart.json");

            AddToCartAnimationListener effectsListener =
                    new AddToCartAnimationListener(
                            addToCartView,
                            lottieAnimationView);

            lottieAnimationView.addAnimatorListener(effectsListener);

            // A click hands CommonFunctions.addToCart the product, the quantity view, the variants
            // container, the animation and scroll views, a handler and the variant background. The
            // last argument is computed when the click happens, so it uses the view heights after
            // layout.
            addToCartText.setOnClickListener(view -> CommonFunctions.addToCart(
                    this,
                    addToCartText,
                    product,
                    amountText,
                    findViewById(R.id.variants),
                    addToCartAnimation,
                    detailScroll,
                    getHandler(),
                    variantBg,
                    CommonFunctions.dpToPx(this,
                            (imagePager.getHeight() + summaryLayout.getHeight() + variantLayout.getHeight()) / 12)));
        }

        //reviews
        final TextView commentNumber = findViewById(R.id.comment_number);
        final LinearLayout ratingLayout =  findViewById(R.id.ratingBarLinearLayoutRB);
        final MaterialRatingBar mRating =  findViewById(R.id.rating);
        // The rating area starts hidden, showing "(0)" and a zero rating, and it appears only
        // after a successful response. A step size of 0.1 lets a fractional average such as 4.3
        // show as a partly filled star.
        ratingLayout.setVisibility(View.GONE);
        mRating.setIsIndicator(true);
        mRating.setActivated(false);
        mRating.setStepSize(0.1f);
        commentNumber.setText("(0)");
        mRating.setRating(0f);

        if (Integration.isActive("review")) {
            // Decodes the productId extra into a numeric id the same way onResume does; if the
            // conversion throws, the request is sent for id 0.
            byte[] dataDecode = Base64.decode(
                    productId,
                    Base64.DEFAULT);
            long shopifyId = 0;
            try {
                shopifyId = Long.parseLong(
                        new String(dataDecode, "UTF-8")
                                .replace(
                                        "gid://shopify/Product/", ""));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String productIdString = String.valueOf(shopifyId);

            // Views are changed only inside runOnUiThread, because the callback is not assumed to
            // run on the main thread. On failure nothing changes and the rating area stays hidden.
            ResponseCallback responseCallback = (success, responses) -> {
                if(success){
                    reviewStats = (ReviewSummary) responses[0];
                    // Load code into main thread
                    runOnUiThread(() -> {
                        ratingLayout.setVisibility(View.VISIBLE);
                        commentNumber.setText(
                                "(" + reviewStats.getReviewCount() + ")");
                        mRating.setRating(reviewStats.getRating());

                        // The click listener is attached only after the stats have arrived, so the
                        // hidden area has no listener until then.
                        ratingLayout.setOnClickListener(
                                new ReviewsClickListener(this));
                    });
                }
            };

            try {
                IntegrationEndpointsApi apiInstance =
                        new IntegrationEndpointsApi(
                                BelritoApplication.instance.apiClient);
                // The client's base path is set to the integration base path before the request.
                // Any exception during setup or sending is ignored, which leaves the rating area
                // hidden.
                apiInstance.getApiClient().setBasePath(BelritoApplication.instance.integrationBasePath);
                apiInstance.c(productIdString, new ApiResponseCallback(responseCallback));
            } catch (Exception e) {
            }
        }

        this.customizeLayout = findViewById(R.id.customizeLy);
        this.customizeText =
                findViewById(R.id.customizeTv);
        this.customizeIcon =
                findViewById(R.id.customizeIv);
        this.customizeText.setFont(
                this,
                CommonFunctions.getFont(
                        this,
                        FontType.MEDIUM.toString()));
        this.customizeText.setSpacing(0.075f);
        this.customizeText.setTextColor(CommonFunctions.getThemeColor());
        this.customizeIcon.setColorFilter(CommonFunctions.getThemeColor(), PorterDuff.Mode.SRC_IN);
        // The customize option stays only when the customization integration is active, the
        // description contains the product tag but not the design tag, and the product is
        // customizable. In that case add-to-cart is hidden only when the hideAddToCart param is
        // the string true; in every other case customize is hidden and add-to-cart is shown.
        if (Integration.isZakekeActive() && this.product.getDescriptionHtml().contains("zakeke-product-tag")
                && !this.product.getDescriptionHtml().contains("zakeke-design-tag")
                && product.isCustomizable()) {
            if ("true".equals(
                    Integration.getParamValue("zakeke", "hideAddToCart"))) {
                this.addToCartLayout.setVisibility(View.GONE);
            }
        } else {
            this.customizeLayout.setVisibility(View.GONE);
            this.addToCartLayout.setVisibility(View.VISIBLE);
        }
        // The numeric id is decoded again here, as in onResume, and given to
        // CustomizeClickListener.
        byte[] dataDecode = Base64.decode(product.getId(), Base64.DEFAULT);
        long shopifyId = 0;
        try {
            shopifyId = Long.parseLong(new String(dataDecode, "UTF-8").replace("gid://shopify/Product/", ""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String productIdString = String.valueOf(shopifyId);
        this.customizeLayout.setOnClickListener(new CustomizeClickListener(this, productIdString));

        // recommended products
        if (RealmHelper.getStoreConfig(realm).isRecommendedProductsEnabled()) {
            String productIdRecommendedProducts = product.getId();
            // The whole callback body runs on the UI thread. An empty list or a failed request
            // hides the recommended section; otherwise the title and recycler show, the
            // placeholder hides, and the results are copied into a new ArrayList for the adapter.
            ResponseCallback responseCallback = (success, responses) -> runOnUiThread(() -> {
                if(success){
                    final f0<Product> list = (f0<Product>)responses[0];

                    if(list.size() == 0){
                        findViewById(R.id.recommendedLy).setVisibility(View.GONE);

                    } else {
                        recommendedTitle.setVisibility(View.VISIBLE);
                        relatedProductsRecycler.setVisibility(View.VISIBLE);
                        noRecommendedView.setVisibility(View.GONE);

                        ArrayList<Product> products = new ArrayList<>();
                        products.addAll(list);
                        recommendedAdapter.updateProducts(products);

                    }
                }else{
                    findViewById(R.id.recommendedLy).setVisibility(View.GONE);
                }
            });

            // The query text is built by hand from an opening brace, the productRecommendations
            // field with the product id as its productId argument, and the fields from
            // ShopifyService.productFieldsQuery inside braces, followed by the closing braces.
            StringBuilder queryBuild = new StringBuilder();
            queryBuild.append("{");
            w8 queryStart = new w8(queryBuild);
            h8 productFields = ShopifyService.productFieldsQuery();
            queryStart.b("productRecommendations");
            queryStart.a.append("(productId:");
            f_2.a(queryStart.a, productIdRecommendedProducts);
            queryStart.a.append(')');
            queryStart.a.append('{');

            g8 fieldInner = new g8 (queryStart.a);
            productFields.a(fieldInner);
            queryStart.a.append('}');
            queryBuild.append('}');
            // The built query goes to the application's graph client, and its response is passed
            // to ShopifyService.handleProductsResponse together with responseCallback.
            m_2 call =
                    BelritoApplication.instance.getGraphClient().c (queryStart);

            g.m.a.b_2 callback = response -> ShopifyService.handleProductsResponse(responseCallback, (b.v.a.c_2) response);
            ((b.v.a.y9.f_2) call).d (callback);
        }else{
            // When recommendations are disabled in the store config, no request is made and the
            // section is hidden.
            findViewById(R.id.recommendedLy).setVisibility(View.GONE);
        }

        // remember the product as recently viewed
        BelritoApplication application = BelritoApplication.instance;
        Product viewedProduct = product;
        try {
            // The product is appended to the application's recently viewed list only if the list
            // exists and does not already contain it. If that check or the add throws, the list is
            // replaced by a new one holding just this product.
            if (viewedProduct != null && application.recentlyViewedProducts != null
                    && !application.recentlyViewedProducts.contains(viewedProduct)) {
                application.recentlyViewedProducts.add(viewedProduct);
            }
        } catch (Exception e) {
            application.recentlyViewedProducts = new ArrayList<>();
            application.recentlyViewedProducts.add(viewedProduct);
        }
        if (getIntent().getBooleanExtra("animation", false)) {
            Glide.with(this).load(product.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .into(productAnimationImage);
            // The pager is dimmed to 0.1 alpha while the overlay image shows, and after 800 ms it
            // returns to full alpha and the overlay is hidden.
            imagePager.setAlpha(0.1f);
            getHandler().postDelayed(() -> {
                imagePager.setAlpha(1.0f);
                productAnimationImage.setVisibility(View.GONE);
            }, 800);
        } else {
            productAnimationImage.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread and always adds one unit of the product's first variant, whatever
     * selectedVariant is, then posts a CartUpdateEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartEvent.AddRequest event) {
        if (product != null) {
            BelritoApplication.instance.addToCart(product.getVariants().get(0).getId(), 1);
            EventBus.getDefault().post(new CartUpdateEvent());
        }
    }

    @Subscribe
    public void onVariantSelectEvent(VariantSelectEvent event) {
        selectedVariant  = event.variant;
        if (!selectedVariant.isCustomizable()) {
            this.customizeLayout.setVisibility(View.GONE);
        } else {
            if (Integration.isZakekeActive() && this.product.getDescriptionHtml().contains("zakeke-product-tag")
                    && !this.product.getDescriptionHtml().contains("zakeke-design-tag")
                    && product.isCustomizable()) {
                this.customizeLayout.setVisibility(View.VISIBLE);
            }
        }
        if(selectedVariant.getQuantityAvailable() != null){
            Integer available =  BelritoApplication.instance.getCartQuantities().get(selectedVariant.getId());
        }
    }

    @Subscribe
    public void onVariantDeselectEvent(VariantDeselectEvent event) {
        selectedVariant = null;
        if (Integration.isZakekeActive() && this.product.getDescriptionHtml().contains("zakeke-product-tag")
                && !this.product.getDescriptionHtml().contains("zakeke-design-tag")
                && this.product.isCustomizable()) {
            this.customizeLayout.setVisibility(View.VISIBLE);
        }
    }
}
