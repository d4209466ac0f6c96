/*
 * Reads the customizer URL from the zakeke integration on each tap and opens it, with the product
 * id added as the "productId" query parameter, in whatever app handles the view intent. The zakeke
 * integration must have that param, because a null URL makes Uri.parse throw.
 */
package com.belrito.theme4.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrito.base.model.Integration;

/** Opens the Zakeke customizer, at the "customizerUrl" of the zakeke integration, for a numeric product id. */
public class CustomizeClickListener implements View.OnClickListener {
    private final Theme4ProductDetailActivity activity;
    private final String productId;

    public CustomizeClickListener(Theme4ProductDetailActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onClick(View view) {
        String customizerUrl = Integration.getParamValue("zakeke", "customizerUrl");
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(customizerUrl).buildUpon().appendQueryParameter("productId", productId).build()));
    }
}
