/*
 * Holds app-wide state in static fields. These are the context set by the constructor, the current
 * user, and settings in the "app_preferences" SharedPreferences. Every method that reads
 * preferences needs that constructor to have run first. The current user is mirrored to
 * "cuuserinfo" as an "@"-joined string, and getCurrentUser rebuilds the user from it when memory
 * holds none. A list of saved accounts lives under "cuuserinfolist" with entries separated by "#",
 * and getIndex counts list entries by initial letter for the SECTION index bar.
 */
package com.obvelix.newfpx.core;

import android.content.Context;
import android.text.TextUtils;

import com.obvelix.newfpx.adapter.ProblemCategoryAdapter;
import com.obvelix.newfpx.entity.user;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.galhttprequest.GalHttpRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class currentConfig {

	/**
	 * Starts as a fresh user rather than null. getCurrentUser reloads from preferences while the
	 * name is empty, so a placeholder without a user name never counts as a login on its own.
	 */
	static user currentUser = new user();
	static Context cnContext;
	public static ProblemCategoryAdapter currentAdapter;
	static List<user> users;
	/**
	 * Index bar labels are 26 letters then "#", which lines up with getIndex's catch-all last slot
	 * when the count array also has 27 entries.
	 */
	public static String[] SECTION = { "A","B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N","O", "P", "Q", "R", "S", "T", "U","V", "W", "X", "Y", "Z","#" };
	
	public static String money;
	
	public currentConfig(Context cn) {
		cnContext = cn;
	}

	public static Context getContext() {
		return cnContext;
	}
	public static boolean isLogin() {
		return getCurrentUser() != null;
	}
	
	public static void deleteUser(){
	}
	
	public static void saveUser(){
	}
	
	
	/**
	 * The request is asynchronous, so an empty user is held in memory at once and the parsed user
	 * is stored only when the response names a customer; the method always returns false.
	 */
	public static boolean login(String cusCode, String pwd) {
		user cuUser = new user();

		GalHttpRequest request = new GalHttpRequest(cnContext,
				HttpUrlUtil.getUserCmidUrl(cusCode, pwd));
		request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
					@Override
					public void textLoaded(String result) {
						Gson gson = new Gson();
						user parsed = gson.fromJson(result, user.class);
						// Only a response with a non-empty cmid replaces the user, and
						// setCurrentUser also persists it; other responses leave the fresh user
						// set below.
						if (parsed != null && !TextUtils.isEmpty(parsed.getCmid())) {
							setCurrentUser(parsed);
						}

					}
				});

		setCurrentUserNoPass(cuUser);
		return false;
	}

	public static void logout() {
		setCurrentUser(null);
		// Besides clearing "cuuserinfo" through setCurrentUser, this also blanks a separate "user"
		// key.
		cnContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
				.putString("user", "").commit();
	}

	public static int getPushCycleHours() {
		// Defaults to 1 when never set.
		int hour = cnContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
				.getInt("cyclehours", 1);
		return hour;
	}

	public static void setPushCycleHours(int hours) {
		cnContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
				.putInt("cyclehours", hours).commit();

	}

	public static int getPushHours() {
		// Defaults to 16 when never set.
		int hour = cnContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
				.getInt("pushhours", 16);
		return hour;
	}

	public static void setPushHours(int hours) {
		cnContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
				.putInt("pushhours", hours).commit();

	}

	public static void setCurrentUser(user cuUser) {
		currentUser = cuUser;
		if (cuUser == null) {
			cnContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
					.putString("cuuserinfo", "").commit();
		}else{
			// Field order must match getCurrentUser's reads: indexes 0 to 5 are user fields, 6 is
			// cmid again, and 7 to 10 are support fields. The space added to supportTel keeps the
			// last field non-empty, so split("@") still yields 11 entries when the phone is blank;
			// reads trim it off.
			cnContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
			.putString("cuuserinfo", 
				cuUser.getUseName()+"@"+cuUser.getCmid()+"@"+cuUser.getCmCode()+"@"+cuUser.getCmShortName()+
				"@"+cuUser.getCpId()+"@"+cuUser.getScId() +" "+
				"@"+cuUser.getCmid()+"@"+cuUser.getSupportEName()+"@"+cuUser.getSupportMobile()+
				"@"+cuUser.getSupportName()+"@"+cuUser.getSupportTel()+" "+
				"@"
			).commit();
		}
	}

	public static void setCurrentUserNoPass(user cuUser) {
		// Memory only; the saved "cuuserinfo" string is left untouched.
		currentUser = cuUser;

	}

	public static user getCurrentUser() {
		if (currentUser == null || TextUtils.isEmpty(currentUser.getUseName())) {
			// A missing saved string gives null, and too few fields or any other exception also
			// gives null rather than a partial user.
			try {
				String useString = cnContext.getSharedPreferences(
						"app_preferences", 0).getString("cuuserinfo", "");
				if (TextUtils.isEmpty(useString))
				{
					return null;
				}

				user pu = new user();
				
				// 字段6为重复保存的cmid
				String[] array = useString.split("@");
				pu.setUseName(array[0]);
				pu.setCmid(array[1]);
				pu.setCmCode(array[2]);
				pu.setCmShortName(array[3]);
				pu.setCpId(array[4]);
				pu.setScId(array[5].trim());
				pu.setSupportEName(array[7]);
				pu.setSupportMobile(array[8]);
				pu.setSupportName(array[9]);
				pu.setSupportTel(array[10].trim());
				currentUser = pu;
			} catch (Exception e) {
				return null;
			}
		}
		return currentUser;
	}
	
	public user findUser(){
		return null;
	}
	
	public static List<user> getUserList(){
		List<user> usList = new ArrayList<user>();
		String useString = cnContext.getSharedPreferences(
				"app_preferences", 0).getString("cuuserinfolist", "");
		if (TextUtils.isEmpty(useString))
		{
			// Nothing saved gives null rather than an empty list, so callers must check.
			usList = null;
		}
		else if (useString.indexOf("#")<0)
		{
			// A single entry carries no "#" separator.
			user pu = new user();
			String[] array = useString.split("@");
			pu.setUseName(array[0]);
			pu.setCmid(array[1]);
			pu.setCmCode(array[2]);
			pu.setCmShortName(array[3]);
			pu.setCpId(array[4]);
			pu.setScId(array[5].trim());
			usList.add(pu);
		}
		else{
			// Entries are split on "#", each in the six-field form AddUserList writes; fields past
			// scId are not read.
			String[] array = useString.split("#");
			for (int i=0;i<array.length;i++)
			{
				user pu = new user();
				String[]arrayinfo = array[i].split("@");
				pu.setUseName(arrayinfo[0]);
				pu.setCmid(arrayinfo[1]);
				pu.setCmCode(arrayinfo[2]);
				pu.setCmShortName(arrayinfo[3]);
				pu.setCpId(arrayinfo[4]);
				pu.setScId(arrayinfo[5].trim());
				usList.add(pu);
			}
		}
		
		return usList;
	}
	
	/**
	 * Adds one count per list entry to indexs, bucketed by the first character of its key. The
	 * array should start zeroed, since counts are added onto its current values.
	 */
	public static void getIndex(List<?> list, int[] indexs) {
		/*通讯录中的顺序A---Z         用来生成快速索引条*/
	        int sectionSize = indexs.length;
	        Object contact;
	        String key;
	        int pos;
	        int size = list.size();
	        for (int i = 0; i < size; i++) {
	            contact = list.get(i);
	            if (contact instanceof Indexable) {
	                key = ((Indexable) contact).getSortKey();
	            } else {
	                key = contact.toString();
	            }

	            if (!TextUtils.isEmpty(key)) {
	                // Maps 'A' to 0 through 'Z' to 25. Lowercase letters and digits land in the
	                // last slot.
	                pos = key.charAt(0) - 'A';
	                // Example with 27 slots: "Bob" gives 1 and counts under B, while "#x" gives a
	                // negative value and an empty key skips this test, so both land in slot 26.
	                if (pos >= 0 && pos < sectionSize - 1) {
	                	indexs[pos]++;
	                    continue;
	                }
	            }
	            indexs[sectionSize-1]++;
	        }
	    }
	
	public static void AddUserList(user addUser){
		
		String useString = cnContext.getSharedPreferences(
				"app_preferences", 0).getString("cuuserinfolist", "");
		// The duplicate check looks for the cmid as a whole "@"-delimited field of the stored string.
		if (useString.indexOf("@"+addUser.getCmid()+"@")<0)
		{
			// The first entry is written without a leading "#" and later ones are appended after
			// one, giving the form getUserList splits.
			if (TextUtils.isEmpty(useString))
			{
				cnContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
				.putString("cuuserinfolist", addUser.getUseName()+"@"+addUser.getCmid()+"@"+addUser.getCmCode()+"@"+addUser.getCmShortName()+ "@"+addUser.getCpId()+"@"+addUser.getScId()+" "+"@").commit();
			}
			else{
				cnContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
				.putString("cuuserinfolist", useString+"#"+addUser.getUseName()+"@"+addUser.getCmid()+"@"+addUser.getCmCode()+"@"+addUser.getCmShortName()+ "@"+addUser.getCpId()+"@"+addUser.getScId()+" "+"@").commit();
			}
		}
	}

}
