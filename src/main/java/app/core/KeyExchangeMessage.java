/*
 * Reads five location values from a counted packet, in order continent, country, region, city,
 * ISP, into a LocalInfoResponse.
 */
package app.core;

public class KeyExchangeMessage extends CountedPacket {

    public LocalInfoResponse payload = new LocalInfoResponse();

    public KeyExchangeMessage() {
        valueCount = 5;
    }

    @Override
    public void parsePacket(byte[] data) {
        // The base class parses the packet first. Only then are the values read, in the same order
        // as in the packet.
        super.parsePacket(data);

        payload.continent = readValue();
        payload.country = readValue();
        payload.region = readValue();
        payload.city = readValue();
        payload.isp = readValue();
    }
}
