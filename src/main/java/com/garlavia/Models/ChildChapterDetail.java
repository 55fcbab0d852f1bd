/*
 * Carries a response map from each string key to a list of strings.
 */
package com.garlavia.Models;

import java.util.ArrayList;
import java.util.HashMap;

public class ChildChapterDetail extends BaseModel
{
	public HashMap<String, ArrayList<String>> responseData;
}
