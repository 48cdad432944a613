/*
 * Body for checkUserByEmail, holding only the email string.
 */
package unnamed;

public class EmailCheckRequest {
    @avz
    @awb(a = "email")
    public String email;
}
