// Stand-in for Play services' WebImage (D3.a_2): a = the image URL.
package D3;

import android.net.Uri;

public final class a_2 {
    public final Uri a;

    public a_2(Uri url, int width, int height) {
        this.a = url;
    }
}
