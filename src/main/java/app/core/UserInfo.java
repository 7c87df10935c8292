package app.core;

import com.duowan.HUYA.UserId;

/**
 * Mutable holder with no validation; userId and name may be null and the numbers default to 0.
 * Setters return this so calls chain, as in new UserInfo().setName(n).setRank(1).
 */
public class UserInfo {
    public UserId userId;

    public boolean enabled;
    public boolean visible;
    public String name;
    public int rank;
    public int count;
    public int type;

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }

    public UserId getUserId() {
        return userId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public UserInfo setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public UserInfo setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public UserInfo setName(String name) {
        this.name = name;
        return this;
    }

    public UserInfo setRank(int rank) {
        this.rank = rank;
        return this;
    }

    public UserInfo setCount(int count) {
        this.count = count;
        return this;
    }

    public UserInfo setType(int type) {
        this.type = type;
        return this;
    }

    public UserInfo setUserId(UserId userId) {
        this.userId = userId;
        return this;
    }
}
