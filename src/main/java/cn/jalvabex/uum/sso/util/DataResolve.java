/*
 * Returns the first loginName value found in the objects of a JSON profile's attributes array.
 */
package cn.jalvabex.uum.sso.util;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataResolve {
	
	public String jsonResolve(String data){
		try {
			JSONObject jsonObject = new JSONObject(data);
			JSONArray array = jsonObject.getJSONArray("attributes");
			for(int i=0; i<array.length();i++){
				JSONObject result = array.getJSONObject(i);
				Iterator<String> keys = result.keys();
				while(keys.hasNext()){
					String key = keys.next();
					if("loginName".equals(key)){
						return result.getString(key);
					}
				}
			}
		} catch (JSONException e) {
			// Malformed JSON or a missing attributes array is only printed, and the method then
			// returns null, as it does when no loginName exists.
			e.printStackTrace();
		}
		return null;
	}
}
