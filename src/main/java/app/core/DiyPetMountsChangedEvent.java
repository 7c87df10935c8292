package app.core;

/**
 * Event carrying a DIY pet mount change in dc; BulletinPresenter shows it as a marquee and
 * FmRoomMessageTransmitter adds it as a chat message.
 */
public class DiyPetMountsChangedEvent {

    public DiyPetMountsInfo dc;

    public DiyPetMountsChangedEvent(DiyPetMountsInfo diyPetMountsInfo) {
        this.dc = diyPetMountsInfo;
    }
}
