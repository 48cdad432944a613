/*
 * Backend replacement (see BackendServer): the endpoints of accounts: log in, sign-up, codes, password reset, profile.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class Accounts {
    /** The keys a user's profile carries besides user_key; updateUser changes these (user_type is "title"). */
    private static final String[] PROFILE = {"f_name", "l_name", "address", "city", "country", "gender", "nic"};

    private final BackendServer server;
    /** Mobile number -> the reset code it verified, until the new password is set with it. */
    private final Map<String, String> resetVerified = new HashMap<>();
    /** Uploaded pictures by their URL. */
    private final Map<String, byte[]> images = new HashMap<>();

    Accounts(BackendServer server) {
        this.server = server;
        server.route("v1/user", this::getUser);
        server.route("v1/user/login", this::login);
        server.route("v1/user/check_by_email", this::checkByEmail);
        server.route("v1/user/new/mobile_verification", this::verifyNewMobile);
        server.route("v1/user/new", this::createUser);
        server.route("v1/upload_image_binary", this::uploadImage);
        server.route("v1/user/forget_password", this::forgetPassword);
        server.route("v1/user/forget_password/reset", this::resetPassword);
        server.route("v1/user/update", this::updateUser);
        server.route("v1/user/update/email_verification/set", this::sendEmailCode);
        server.route("v1/user/update/email", this::updateEmail);
        server.route("v1/user/update/mobile_verification/set", this::sendMobileCode);
        server.route("v1/user/update/mobile", this::updateMobile);
    }

    /** v1/user: the user's profile (AppShareResponse), the invite promo code and how many used it. */
    private JsonObject getUser(JsonObject body) {
        JsonObject user = server.user(BackendServer.str(body, "user_key"));
        if (user == null) {
            return BackendServer.reply(false, "User not found");
        }
        JsonObject share = new JsonObject();
        share.add("user_promo_code", user.get("promo_code"));
        JsonObject out = BackendServer.reply(true, "Success");
        out.add("data", profile(user));
        out.add("app_share", share);
        out.addProperty("num_app_share_redeems", user.has("share_redeems") ? user.get("share_redeems").getAsInt() : 0);
        return out;
    }

    /** v1/user/login: mobile and password (UserDataResponse). */
    private JsonObject login(JsonObject body) {
        JsonObject user = find("mobile", BackendServer.str(body, "mobile"));
        String password = BackendServer.str(body, "password");
        if (user == null || password == null || !password.equals(BackendServer.str(user, "password"))) {
            return BackendServer.reply(false, "Invalid mobile number or password.");
        }
        JsonObject out = BackendServer.reply(true, "Login successful.");
        out.add("user_key", user.get("user_key"));
        out.add("user_data", profile(user));
        return out;
    }

    /** v1/user/check_by_email: status "Success" and the user key when an account has this e-mail. */
    private JsonObject checkByEmail(JsonObject body) {
        JsonObject user = find("email", BackendServer.str(body, "email"));
        JsonObject out = BackendServer.reply(true, user == null ? "No account with this e-mail." : "Success");
        out.addProperty("status", user == null ? "Not Found" : "Success");
        if (user != null) {
            out.add("user_key", user.get("user_key"));
        }
        return out;
    }

    /** v1/user/new/mobile_verification: sends a code to the new account's mobile number. */
    private JsonObject verifyNewMobile(JsonObject body) {
        String mobile = BackendServer.str(body, "mobile");
        if (mobile == null || mobile.isEmpty()) {
            return BackendServer.reply(false, "Mobile number is required.");
        }
        server.sendCode(mobile);
        return BackendServer.reply(true, "A verification code was sent to " + mobile + ".");
    }

    /** v1/user/new: makes the account when the code sent to its mobile number is given (RegistrationResponse). */
    private JsonObject createUser(JsonObject body) {
        String mobile = BackendServer.str(body, "mobile");
        if (mobile == null || find("mobile", mobile) != null) {
            return BackendServer.reply(false, "This mobile number is already registered.");
        }
        if (!server.takeCode(mobile, BackendServer.str(body, "verification_code"))) {
            return BackendServer.reply(false, "Invalid verification code.");
        }
        JsonObject user = new JsonObject();
        String key;
        int n = server.data.getAsJsonArray("users").size() + 1001;
        while (server.user(key = "u-" + n) != null) {
            n++;
        }
        user.addProperty("user_key", key);
        for (String field : new String[]{"title", "f_name", "l_name", "address", "email", "nic", "password", "mobile",
                "fb_token", "gender", "city", "country"}) {
            user.addProperty(field, BackendServer.str(body, field) == null ? "" : BackendServer.str(body, field));
        }
        user.addProperty("image", "");
        // The invite code: the first name's letters and the new key's number, unique as the key is.
        user.addProperty("promo_code", user.get("f_name").getAsString().replaceAll("[^A-Za-z]", "")
                .toUpperCase(Locale.US) + key.substring(2));
        server.data.getAsJsonArray("users").add(user);
        JsonObject out = BackendServer.reply(true, "Your account was created.");
        out.addProperty("user_key", key);
        return out;
    }

    /** v1/upload_image_binary: stores the base64 picture as the user's image and answers the profile. */
    private JsonObject uploadImage(JsonObject body) {
        JsonObject user = server.user(BackendServer.str(body, "user_key"));
        if (user == null) {
            return BackendServer.reply(false, "User not found");
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(BackendServer.str(body, "image"));
        } catch (IllegalArgumentException | NullPointerException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            return BackendServer.reply(false, "Image not found. Please try again.");
        }
        String url = "http://127.0.0.1/img/users/" + BackendServer.str(user, "user_key") + "/" + (images.size() + 1) + "-"
                + BackendServer.str(body, "filename");
        images.put(url, bytes);
        user.addProperty("image", url);
        JsonObject out = BackendServer.reply(true, "Profile picture updated.");
        out.add("data", profile(user));
        return out;
    }

    /** v1/user/forget_password: sends a reset code to the account's mobile number. */
    private JsonObject forgetPassword(JsonObject body) {
        String mobile = BackendServer.str(body, "mobile");
        if (find("mobile", mobile) == null) {
            return BackendServer.reply(false, "No account with this mobile number.");
        }
        server.sendCode(mobile);
        return BackendServer.reply(true, "A code was sent to " + mobile + ".");
    }

    /**
     * v1/user/forget_password/reset, shared by resetPassword (mobile, code: checks the code) and
     * resetPasswordConfirm (mobile, code, password: sets the password for the code checked before).
     */
    private JsonObject resetPassword(JsonObject body) {
        String mobile = BackendServer.str(body, "mobile");
        String code = BackendServer.str(body, "code");
        String password = BackendServer.str(body, "password");
        if (password == null) {
            if (!server.takeCode(mobile, code)) {
                return BackendServer.reply(false, "Invalid verification code.");
            }
            resetVerified.put(mobile, code);
            return BackendServer.reply(true, "Code verified.");
        }
        JsonObject user = find("mobile", mobile);
        if (user == null || code == null || !code.equals(resetVerified.get(mobile))) {
            return BackendServer.reply(false, "Invalid verification code.");
        }
        resetVerified.remove(mobile);
        user.addProperty("password", password);
        return BackendServer.reply(true, "Your password was changed.");
    }

    /** v1/user/update: the profile fields, user type, picture removal and password (old one checked). */
    private JsonObject updateUser(JsonObject body) {
        JsonObject user = server.user(BackendServer.str(body, "user_key"));
        if (user == null) {
            return BackendServer.reply(false, "User not found");
        }
        String password = BackendServer.str(body, "password");
        if (password != null && !password.equals("")
                && !BackendServer.str(user, "password").equals(BackendServer.str(body, "old_password"))) {
            return BackendServer.reply(false, "The current password is wrong.");
        }
        for (String field : PROFILE) {
            if (BackendServer.str(body, field) != null) {
                user.addProperty(field, BackendServer.str(body, field));
            }
        }
        if (BackendServer.str(body, "user_type") != null) {
            user.addProperty("title", BackendServer.str(body, "user_type"));
        }
        if ("1".equals(BackendServer.str(body, "remove_image"))) {
            user.addProperty("image", "");
        }
        if (password != null && !password.equals("")) {
            user.addProperty("password", password);
        }
        JsonObject out = BackendServer.reply(true, "Your profile was updated.");
        out.add("data", profile(user));
        return out;
    }

    /** v1/user/update/email_verification/set: email is the current address, email_secret the new one, which gets a code. */
    private JsonObject sendEmailCode(JsonObject body) {
        JsonObject user = server.user(BackendServer.str(body, "user_key"));
        String email = BackendServer.str(body, "email_secret");
        if (user == null || !BackendServer.str(user, "email").equalsIgnoreCase(BackendServer.str(body, "email"))) {
            return BackendServer.reply(false, "The current e-mail address is wrong.");
        }
        if (email == null || !email.contains("@")) {
            return BackendServer.reply(false, "Please enter a valid e-mail address.");
        }
        server.sendCode(email);
        return BackendServer.reply(true, "A code was sent to " + email + ".");
    }

    /** v1/user/update/email: the new address (email_secret) takes effect with its code (otp). */
    private JsonObject updateEmail(JsonObject body) {
        JsonObject user = server.user(BackendServer.str(body, "user_key"));
        String email = BackendServer.str(body, "email_secret");
        if (user == null || !server.takeCode(email, BackendServer.str(body, "otp"))) {
            return BackendServer.reply(false, "Invalid verification code.");
        }
        user.addProperty("email", email);
        return BackendServer.reply(true, "Your e-mail address was changed.");
    }

    /**
     * v1/user/update/mobile_verification/set: mobile is the current number, country_code the new one. The code goes
     * to the current number, where the app's code sheet says it went.
     */
    private JsonObject sendMobileCode(JsonObject body) {
        JsonObject user = server.user(BackendServer.str(body, "user_key"));
        String mobile = BackendServer.str(body, "country_code");
        if (user == null || !BackendServer.str(user, "mobile").equals(BackendServer.str(body, "mobile"))) {
            return BackendServer.reply(false, "The current mobile number is wrong.");
        }
        if (mobile == null || mobile.isEmpty() || find("mobile", mobile) != null) {
            return BackendServer.reply(false, "This mobile number is already registered.");
        }
        server.sendCode(BackendServer.str(user, "mobile"));
        return BackendServer.reply(true, "A code was sent to " + BackendServer.str(user, "mobile") + ".");
    }

    /** v1/user/update/mobile: the new number (country_code) takes effect with the code sent to the current one (otp). */
    private JsonObject updateMobile(JsonObject body) {
        JsonObject user = server.user(BackendServer.str(body, "user_key"));
        String mobile = BackendServer.str(body, "country_code");
        if (user == null || !server.takeCode(BackendServer.str(user, "mobile"), BackendServer.str(body, "otp"))) {
            return BackendServer.reply(false, "Invalid verification code.");
        }
        user.addProperty("mobile", mobile);
        return BackendServer.reply(true, "Your mobile number was changed.");
    }

    /** The user whose field has this value (e-mail case-insensitive), or null. */
    private JsonObject find(String field, String value) {
        for (JsonElement u : server.data.getAsJsonArray("users")) {
            String own = BackendServer.str(u.getAsJsonObject(), field);
            if (value != null && !value.isEmpty() && value.equalsIgnoreCase(own)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user as the app is shown it: without the password. */
    private static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        return profile;
    }
}
