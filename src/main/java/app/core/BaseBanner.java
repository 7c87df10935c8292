package app.core;

import com.dallevex.messageboard.pendant.IPendant;

import java.util.ArrayList;
import java.util.List;

/**
 * Common base of the plain data holders (BannerItem2, PlayRecord, VideoInfo2) that an
 * EmoticonMessageInfo carries as its body. The message board also keeps here the user a row is
 * about: who he is, how he entered, the pet he rides and the pendants beside his nick name.
 */
public class BaseBanner {
    public long uid;
    public String nickName;
    public String avatarUrl;
    public int nobleLevel;
    // colours as "#RRGGBB" strings
    public String nickNameColor;
    public int enterType;
    public String enterText;
    public String enterTextColor;
    public int petId;
    public int petType;
    public String petName;
    public String petAction;
    public String petLevel;
    public int petScore;
    public List<IPendant> pendants = new ArrayList<>();
}
