/*
 * Password-recovery request body that nests the email inside a data object, giving {"data":
 * {"email": ...}} when serialized field by field.
 */
package olx.com.delorean.data.entity.login;

public class RecoveryPasswordRequest {

    @SuppressWarnings("unused")
    protected RequestData data;

    public RecoveryPasswordRequest(String email) {
        data = new RequestData(email);
    }

    public class RequestData {
        @SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "unused"})
        protected String email;

        public RequestData(String email) {
            this.email = email;
        }
    }
}
