package com.dallevex.unity.diypet.api;

import com.duowan.HUYA.DIYMountsToolCount;

import java.util.ArrayList;

/**
 * The pet mounts service of the unity module (DIYPetService): buying, retrofitting and riding a
 * DIY pet mount, and the list of mounts.
 */
public interface IDIYPetService {

    void buyDIYPetMounts(long mountsId);

    void queryDIYMountsList();

    void retrofitPetMounts(long mountsId, int mountsCount, int moduleType, ArrayList<DIYMountsToolCount> toolCountList);

    void rideUserPetMounts(long petId, int op);
}
