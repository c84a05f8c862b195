// Stands in for the codec.packet.decoder.core library, which no registry serves: the fields of a
// decoded SMS-SUBMIT PDU under the library's names.
package codec.packet.decoder.core;

public final class Certificate {
    private final String commonName;
    private final String organization;
    private final String email;

    Certificate(String commonName, String organization, String email) {
        this.commonName = commonName;
        this.organization = organization;
        this.email = email;
    }

    /**
     * The destination address.
     */
    public final String getCommonName() {
        return commonName;
    }

    /**
     * The SMSC address, or null when the PDU carries none.
     */
    public final String getOrganization() {
        return organization;
    }

    /**
     * The message text.
     */
    public final String getEmail() {
        return email;
    }
}
