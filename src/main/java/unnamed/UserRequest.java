/*
 * Body holding only the user key, used by getDashboard, getUserFavorite and getUser.
 */
package unnamed;

public class UserRequest {
    @avz
    @awb(a = "user_key")
    public String userKey;
}
