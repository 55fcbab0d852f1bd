/*
 * Describes a subscription reply as Gson reads it. It holds the members from ResponseBaseModel
 * plus a responseData record carrying entity metadata, status flags and timestamps. Its entityData
 * names the user, island and platform. MessageModel describes a message with text, a response code
 * and a parameter, but no field of the outer class refers to it.
 */
package com.garlavia.Models;

import com.google.gson.annotations.SerializedName;

public class SubscriptionModel extends ResponseBaseModel
{
	@SerializedName("responseData")
	public ResponseDataModel responseData;
	
	public static class ResponseDataModel 
	{
		@SerializedName("entityData")
		public EntityDataModel entityData;
		@SerializedName("_id")
		public String id;
		@SerializedName("entityType")
		public String entityType;
		@SerializedName("isPredefined")
		public int isPredefined;
		@SerializedName("addedOn")
		public long addedOn;
		@SerializedName("modifiedOn")
		public long modifiedOn;
		@SerializedName("isActive")
		public int isActive;
		@SerializedName("isDeleted")
		public int isDeleted;
		@SerializedName("isDefault")
		public int isDefault;
		/**
		 * Takes the JSON member __v as a plain int.
		 */
		@SerializedName("__v")
		public int v;		
		
		public static class EntityDataModel 
		{	
			@SerializedName("userID")
			public String userID;
			@SerializedName("islandID")
			public String islandID;
			@SerializedName("platform")
			public String platform;
		}
	}
	
	public static class MessageModel 
	{
		@SerializedName("msg")
		public String msg;
		@SerializedName("responseCode")
		public int responseCode;
		@SerializedName("param")
		public String param;
		
		
	}
}
