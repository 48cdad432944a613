/*
 * Body for getNextPatientNumber: the user key and a session id.
 */
package unnamed;

public class NextPatientNumberRequest {
    @avz
    @awb(a = "user_key")
    public String userKey;
    @avz
    @awb(a = "session_id")
    public String sessionId;
}
