/*
 * Groups the data a payment request sends: user and island request objects, the billing SKU and
 * transaction details, the platform name, the location and the device ID.
 */
package com.garlavia.Models;

import com.garlavia.Models.location.WizLocationModel;
import com.garlavia.Models.weather.IslandObjectRequestModel;
import com.garlavia.Models.weather.UserObjectRequestModel;
import com.garlavia.managers.billing.SkuDetails;
import com.garlavia.managers.billing.TransactionDetails;

public class PaymentRequestModel 
{
	public UserObjectRequestModel userObj;
	public IslandObjectRequestModel islandObj;
	public SkuDetails subscriptionObj;
	public TransactionDetails transactionObj;
	public String platform;
	public WizLocationModel location;
	public String deviceID;
}
