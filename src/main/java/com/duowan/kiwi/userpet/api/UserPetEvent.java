/*
 * Plain holder classes, each wrapping one or two response objects from the pet and mounts calls so
 * that the result can be handed on as a single object. Despite the Callback names, none of them
 * runs code; they only carry data set once in their constructors.
 */
package com.duowan.kiwi.userpet.api;

import com.duowan.HUYA.DIYMyMountsRsp;
import com.duowan.HUYA.GetDIYMountsListRsp;
import com.duowan.HUYA.UserPetCommRsp;
import com.duowan.HUYA.UserPetMountsInfo;

import java.util.ArrayList;

public class UserPetEvent
{

	/**
	 * Holds the same payload type as RetrofitPetMountsCallback, so the holder's class, not its
	 * field, tells which result this is.
	 */
	public static class BuyDIYPetMountsCallback
	{

		public DIYMyMountsRsp diyMyMountsRsp;

		public BuyDIYPetMountsCallback(DIYMyMountsRsp diyMyMountsRsp)
		{
			this.diyMyMountsRsp = diyMyMountsRsp;
		}
	}

	public static class GetDIYMountsListCallback
	{

		public GetDIYMountsListRsp getDIYMountsListRsp;

		public GetDIYMountsListCallback(GetDIYMountsListRsp getDIYMountsListRsp)
		{
			this.getDIYMountsListRsp = getDIYMountsListRsp;
		}
	}

	/**
	 * The only holder whose fields are final, so the list and the shown pet cannot be reassigned
	 * after construction.
	 */
	public static class GetUserPetListCallback
	{

		public final ArrayList<UserPetMountsInfo> petMountsInfoList;
		public final UserPetMountsInfo showPet;

		public GetUserPetListCallback(ArrayList<UserPetMountsInfo> petMountsInfoList, UserPetMountsInfo showPet)
		{
			this.petMountsInfoList = petMountsInfoList;
			this.showPet = showPet;
		}
	}

	public static class RetrofitPetMountsCallback
	{

		public DIYMyMountsRsp diyMyMountsRsp;

		public RetrofitPetMountsCallback(DIYMyMountsRsp diyMyMountsRsp)
		{
			this.diyMyMountsRsp = diyMyMountsRsp;
		}
	}

	public static class RideUserPetMountsCallback
	{

		public UserPetCommRsp tRsp;

		public RideUserPetMountsCallback(UserPetCommRsp tRsp)
		{
			this.tRsp = tRsp;
		}
	}

	/**
	 * Carries no data; receiving an instance is itself the whole signal.
	 */
	public static class TestQueryDownloadRes
	{

		public TestQueryDownloadRes()
		{
		}
	}


	public UserPetEvent()
	{
	}
}
