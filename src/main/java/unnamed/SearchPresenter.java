package unnamed;

import android.content.Context;

/** The search screens' client; the one screen that makes it sends no call through it. */
public class SearchPresenter extends ApiClient {

    public SearchPresenter(Context context, ApiService apiService) {
        super(context, apiService);
    }
}
