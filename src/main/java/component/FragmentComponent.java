package component;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Persistent scope of a fragment view: holds the fragment that currently shows the screen.
 */
public class FragmentComponent {

    private WeakReference<Fragment> host = new WeakReference<>(null);

    public WeakReference<Fragment> getHost() {
        return host;
    }

    public void setHost(Fragment fragment) {
        this.host = new WeakReference<>(fragment);
    }
}
