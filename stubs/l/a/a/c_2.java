// Stand-in for the renamed EventBus: posts on EventBus.getDefault().
package l.a.a;

import org.greenrobot.eventbus.EventBus;

public class c_2 {
    public static c_2 b() {
        return new c_2();
    }

    public void f(Object event) {
        EventBus.getDefault().post(event);
    }
}
