/*
 * Request body that pairs the user key with an image string and its file name, each written under
 * the same-named key.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageUploadRequest {
    @SerializedName(value = "user_key")
    @Expose
    public String userKey;
    @SerializedName(value = "image")
    @Expose
    public String image;
    @SerializedName(value = "filename")
    @Expose
    public String filename;
}
