package unnamed;

import retrofit2.Callback;

/** The response callback AuthRequestService enqueues: Retrofit's Callback. */
public interface ResponseHandler<T> extends Callback<T> {
}
