/* Part of the backend replacement (see Backend): the user's emergency contacts. */
package stubserver;

final class ContactsApi {
    private ContactsApi() {
    }

    static void register(Backend backend) {
        backend.route("POST", "update-emergency-contacts", call -> {
            Store.User user = call.user();
            if (call.param("emergency_contact_1").isEmpty()) {
                throw new Backend.Failure(422, "The first emergency contact is required.");
            }
            synchronized (backend.store) {
                user.emergencyContact1 = call.param("emergency_contact_1");
                user.emergencyContactName1 = call.param("emergency_contact_name_1");
                user.emergencyContact2 = call.param("emergency_contact_2");
                user.emergencyContactName2 = call.param("emergency_contact_name_2");
                return Json.ok("Emergency contacts updated successfully.", user.profile());
            }
        });
    }
}
