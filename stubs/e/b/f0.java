// Stand-in for the renamed RealmList: a list.
package e.b;

import java.util.ArrayList;

public class f0<E> extends ArrayList<E> {
}
