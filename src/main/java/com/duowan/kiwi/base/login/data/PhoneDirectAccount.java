/*
 * ORMLite entity for an account saved for phone login without a password, keyed by the masked
 * phone number. equals, hashCode and compareTo all use only that number, so two objects with the
 * same number count as the same account and the same table row.
 */
package com.duowan.kiwi.base.login.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.auk.NoProguard;
import com.dallevex.mtp.utils.StringUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 手机号免密登录，保存的用户账户信息实体
 */
@DatabaseTable(tableName = "phone_direct_accounts_V1.0")
public class PhoneDirectAccount implements Comparable<PhoneDirectAccount>, NoProguard {

    /**
     * No-argument constructor, which ORMLite needs to build rows it reads back.
     */
    public PhoneDirectAccount() {
    }

    public PhoneDirectAccount(String unCertaintyPhone) {
        this.unCertaintyPhone = unCertaintyPhone;
    }

    @DatabaseField(id = true)
    public String unCertaintyPhone; //脱敏手机号码


    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof PhoneDirectAccount) {
            PhoneDirectAccount pda = (PhoneDirectAccount) obj;
            return StringUtils.equal(unCertaintyPhone, pda.unCertaintyPhone);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null phone hashes to 0, matching how equals treats the phone as the sole key.
        return unCertaintyPhone != null ? unCertaintyPhone.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UserAccount{" + "unCertaintyPhone='" + unCertaintyPhone + '\'' + '}';
    }

    @Override
    public int compareTo(@NonNull PhoneDirectAccount o) {
        // A null phone on this side always sorts first (-1). When this phone is set, the other's
        // phone must be non-null, because String.compareTo throws on a null argument.
        if (unCertaintyPhone != null) {
            return unCertaintyPhone.compareTo(o.unCertaintyPhone);
        }
        return -1;
    }
}
