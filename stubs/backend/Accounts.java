/*
 * Backend replacement (see BackendServer): the endpoints of accounts: log in, sign-up, codes, password reset, profile (J2 to J8).
 */
package backend;

import com.google.gson.JsonObject;

class Accounts {
    private final BackendServer server;

    Accounts(BackendServer server) {
        this.server = server;
        server.route("v1/user", this::getUser);
    }

    /** v1/user: the user's profile (AppShareResponse), the invite promo code and how many used it. */
    private JsonObject getUser(JsonObject body) {
        JsonObject user = server.user(BackendServer.str(body, "user_key"));
        if (user == null) {
            return BackendServer.reply(false, "User not found");
        }
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        JsonObject share = new JsonObject();
        share.add("user_promo_code", user.get("promo_code"));
        JsonObject out = BackendServer.reply(true, "Success");
        out.add("data", profile);
        out.add("app_share", share);
        out.addProperty("num_app_share_redeems", user.has("share_redeems") ? user.get("share_redeems").getAsInt() : 0);
        return out;
    }
}
