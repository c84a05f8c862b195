// Stands in for the codec.packet.decoder.core library, which no registry serves: decodes an
// SMS-SUBMIT PDU led by its SMSC address (3GPP TS 23.040) into destination, SMSC and text.
package codec.packet.decoder.core;

public final class PacketDecoderBuilder {

    public final Certificate decode(PacketUtils pdu) {
        int smscLength = pdu.next();
        // A zero length means no SMSC address; otherwise the type octet is counted in it.
        String smsc = smscLength == 0 ? null : pdu.readAddress((smscLength - 1) * 2);
        int first = pdu.next();
        // message reference
        pdu.next();
        String destination = pdu.readAddress(pdu.next());
        // protocol identifier
        pdu.next();
        int dcs = pdu.next();
        // Validity period format: none, enhanced (7 octets), relative (1 octet), absolute (7 octets).
        int vpf = (first >> 3) & 3;
        pdu.skip(vpf == 0 ? 0 : vpf == 2 ? 1 : 7);
        int length = pdu.next();
        boolean hasHeader = (first & 0x40) != 0;
        // Coding groups 00xx and 01xx with alphabet bits 10 are UCS-2; the rest is read as GSM 7-bit.
        String text = (dcs & 0x8c) == 0x08 ? pdu.readUcs2(length, hasHeader) : pdu.readGsm7(length, hasHeader);
        return new Certificate(destination, smsc, text);
    }
}
