package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welneren.layoutindex.utils.AnalyticsEventType;
import com.welneren.layoutindex.utils.AppPreferences;
import com.welneren.layoutindex.views.activities.BaseActivity;

/**
 * Base of the fragments that HomeActivity hosts. On attach it takes the host BaseActivity's
 * preferences, ApiService and user token, and hands toasts and the progress dialog to the host.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    protected AppPreferences sessionManager;
    protected ApiService repository;
    protected String accessToken;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        BaseActivity host = (BaseActivity) context;
        sessionManager = host.sessionManager;
        repository = host.apiService;
        accessToken = host.userToken;
    }

    protected void showToast(String message) {
        ((BaseActivity) context).showShortToast(message);
    }

    protected void showProgress() {
        ((BaseActivity) context).showProgress();
    }

    protected void hideProgress() {
        ((BaseActivity) context).hideProgress();
    }

    /** Logs select_content as BaseActivity does: content_type is "TYPE - name". */
    protected void logSelectContent(String id, AnalyticsEventType type, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", id);
        bundle.putString("content_type", type.toString() + " - " + name);
        FirebaseAnalytics.getInstance(context).logEvent("select_content", bundle);
    }

    /** The fragment that starts activities for a result: the parent one when nested. */
    protected Fragment getHostFragment() {
        return getParentFragment() != null ? getParentFragment() : this;
    }
}
