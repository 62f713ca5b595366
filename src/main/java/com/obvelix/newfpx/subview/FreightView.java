/*
 * Shows a freight quote form and builds the request URL for FreightInfoActivity from it. init
 * wires every widget once after inflation. Text watchers on the weight field and the three
 * dimension fields check each edit and keep two derived fields current: otEditText holds the
 * dimension product divided by 5000, and mtEditText shows either the entered weight or the larger
 * of the two. The destination and pickup labels are filled from wheel pickers owned by the host
 * HomeActivity, or by onViewIn from preference keys that are read once and then cleared. The
 * button reads the form, maps the chosen names to codes by array index and opens the result
 * screen.
 */
package com.obvelix.newfpx.subview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.obvelix.newfpx.ui.CountryActivity;
import com.obvelix.newfpx.ui.FreightInfoActivity;
import com.obvelix.newfpx.ui.HomeActivity;
import com.obvelix.newfpx.ui.PickUpActivity;
import com.galhttprequest.GalHttpRequest;
import com.google.gson.Gson;
import com.mdroid.core.widget.AbstractView;
import com.umeng.analytics.MobclickAgent;
import com.view.WheelView.ArrayWheelAdapter;
import com.view.WheelView.WheelView;

import java.math.BigDecimal;

/**
 * All listeners are anonymous classes that read and write the widget fields below, so those fields
 * must be assigned in init before any user input arrives.
 */
public class FreightView extends AbstractView {

	
	/**
	 * Returns the freight_view layout, inflated through AbstractView's inflate helper.
	 */
	@Override
	protected View getParent() {
		return inflate(R.layout.freight_view);
	}

	/**
	 * Runs init once the layout exists, so every findViewById in it can resolve its widget.
	 */
	@Override
	protected void onFinishInflate() {
		init();
	}
	/**
	 * Each time the view comes in, a non-empty country or pickup city name stored under
	 * app_preferences replaces its label and is then written back as empty, so a stored value is
	 * shown only once. An empty value leaves the current label untouched, and commit writes
	 * synchronously before any later read.
	 */
	@Override
	public void onViewIn() {
		super.onViewIn();
		String countryname1=getActivity().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("countryname1", "");
		String pickupcity=getActivity().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("pickupcity", "");
		if(!TextUtils.isEmpty(countryname1)){
			txt_country.setText(countryname1);
			getActivity().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("countryname1", "").commit();
		}
		if(!TextUtils.isEmpty(pickupcity)){
			txt_city.setText(pickupcity);
			getActivity().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("pickupcity", "").commit();
		}
	}
	LinearLayout linallLayout;
	Button fbt;
	EditText edit1,edit2,edit3,edit4;
	/**
	 * otEditText gets the dimension-derived value and mtEditText the value picked from it and the
	 * weight; neither has a watcher, so setting them never re-enters the listeners below.
	 */
	EditText otEditText;
	EditText mtEditText;
	TextView txt_country,txt_city;
	/**
	 * txt5 uses the same id as txt_country and txt6 the same id as txt_city, so each pair refers
	 * to one widget.
	 */
	TextView txt5,txt6,txt_weighTextView,txt_weighLTextView;
	HomeActivity mActivity;
	/**
	 * Name and code arrays are parallel: the index of a name in country_data or ctiy_data selects
	 * the code at the same index in country_data_code or ctiy_data_code when the URL is built.
	 */
	String[] country_data,ctiy_data,country_data_code,ctiy_data_code;
	public FreightView(Activity context) {
		super(context);
	}
	public void init(){
		RadioGroup radioGroup=(RadioGroup) findViewById(R.id.r_check);
		// Switching either radio option clears the weight and dimension inputs, resets both
		// derived fields to 0.00 and greys both weight labels. The only difference is that r_file
		// hides the flin_item2 block and any other option shows it.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId==findViewById(R.id.r_file).getId()) {
					mtEditText.setText("0.00");
					otEditText.setText("0.00");
					edit1.setText("");
					edit2.setText("");
					edit3.setText("");
					edit4.setText("");
					txt_weighTextView.setTextColor(Color.parseColor("#999999"));
					txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
					findViewById(R.id.flin_item2).setVisibility(View.GONE);
				}else{
					mtEditText.setText("0.00");
					otEditText.setText("0.00");
					edit1.setText("");
					edit2.setText("");
					edit3.setText("");
					edit4.setText("");
					txt_weighTextView.setTextColor(Color.parseColor("#999999"));
					txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
					findViewById(R.id.flin_item2).setVisibility(View.VISIBLE);
				}
			}
		});
		// These lookups run after the radio listener is attached; that listener fires only on
		// later taps, by which time these fields are set.
		otEditText=(EditText) findViewById(R.id.fedit_ot);
		mtEditText=(EditText) findViewById(R.id.fedit_mt);
		txt_weighTextView=(TextView) findViewById(R.id.txt_weight);
		txt_weighLTextView=(TextView) findViewById(R.id.txt_weight_L);
		country_data=getActivity().getResources().getStringArray(R.array.arr_spn_costDto_Country_code_item_cn);//配送的国家
		ctiy_data=getActivity().getResources().getStringArray(R.array.arr_spn_costDto_Og_id_pickup_item_cn);//始发地
		country_data_code=getActivity().getResources().getStringArray(R.array.arr_spn_costDto_Country_code_item_en);//配送的国家
		ctiy_data_code=getActivity().getResources().getStringArray(R.array.arr_spn_costDto_Og_id_pickup_item_number);//始发地
		// The cast requires the host activity to be a HomeActivity, whose poplin, pview and pview1
		// are used below.
		mActivity=(HomeActivity) getActivity();
		linallLayout=(LinearLayout) findViewById(R.id.layoutbig);
		//配送的国家
		txt_country=(TextView) findViewById(R.id.tedit_item5);
		txt_city=(TextView) findViewById(R.id.tedit_item6);
		
		fbt=(Button) findViewById(R.id.btn_fck);
			edit1=(EditText) findViewById(R.id.fedit_item1);
			// Guards the entered weight. A value above 10000, more than three decimals or more
			// than eight characters is refused by deleting the character before the cursor and
			// setting the text back. Only when all checks pass are mtEditText and the label
			// colours refreshed.
			edit1.addTextChangedListener(new TextWatcher() {
				private int selectionStart;
				private int selectionEnd;

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
				}
				private boolean isEdit =true;
				// temp keeps the CharSequence handed in before each edit, and afterTextChanged
				// runs every check on its toString().
				private CharSequence temp;
				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					temp = s;
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Cursor positions are read after the edit, so selectionStart sits just after
					// the character that was typed.
					this.selectionStart = edit1.getSelectionStart();
					this.selectionEnd = edit1.getSelectionEnd();
					if (temp.toString().equals(".")) {
						// A lone decimal point is read as "0."; the insert runs this watcher again.
						s.insert(0, "0");
					} else if (!TextUtils.isEmpty(temp.toString())&&Float.parseFloat(temp.toString())>10000) {
						Toast.makeText(getActivity(), "不能超过10000", Toast.LENGTH_SHORT).show();
						// Removes the one character before the cursor. setText then runs this
						// watcher again on the shortened text, and the cursor is put back at the
						// saved position.
						s.delete(selectionStart-1,selectionEnd);
				        int tempSelection = selectionStart;
				        edit1.setText(s);
				        edit1.setSelection(tempSelection);
					}else if(temp.toString().indexOf(".")>0&&temp.toString().substring(temp.toString().indexOf("."),temp.toString().length()-1).length()>3){
						Toast.makeText(getActivity(), "小数点后最多不能超过3位", Toast.LENGTH_SHORT).show();
						s.delete(selectionStart-1,selectionEnd);
				        int tempSelection = selectionStart;
				        edit1.setText(s);
				        edit1.setSelection(tempSelection);
					}else if(temp.length()>8){
						Toast.makeText(getActivity(), "输入不可超过8位", Toast.LENGTH_SHORT).show();
						s.delete(selectionStart-1,selectionEnd);
				        int tempSelection = selectionStart;
				        edit1.setText(s);
				        edit1.setSelection(tempSelection);
					}
					else if (TextUtils.isEmpty(edit1.getText().toString())&& Float.parseFloat(otEditText.getText().toString())==0) {
						mtEditText.setText("0.00");
					}else if (TextUtils.isEmpty(edit1.getText().toString())&& Float.parseFloat(otEditText.getText().toString())>0) {
						mtEditText.setText(otEditText.getText().toString());
					}else if (!((RadioButton) findViewById(R.id.r_pageck)).isChecked()&&!TextUtils.isEmpty((edit1.getText().toString()))) {
						mtEditText.setText(edit1.getText().toString());
						txt_weighTextView.setTextColor(Color.parseColor("#333333"));
						txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
					}
					else if (!TextUtils.isEmpty(otEditText.getText().toString())&&!(Float.parseFloat(otEditText.getText().toString())<Float.parseFloat(edit1.getText().toString()))) {
						mtEditText.setText(otEditText.getText().toString());
						txt_weighLTextView.setTextColor(Color.parseColor("#333333"));
						txt_weighTextView.setTextColor(Color.parseColor("#999999"));
					}else {
						mtEditText.setText(edit1.getText().toString());
						txt_weighTextView.setTextColor(Color.parseColor("#333333"));
						txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
					}
				}
			});
			edit2=(EditText) findViewById(R.id.fedit_item2);
			edit3=(EditText) findViewById(R.id.fedit_item3);
			edit4=(EditText) findViewById(R.id.fedit_item4);
			// Watches the height field; the edit2 and edit3 watchers below have the same body
			// apart from the field they touch. Each dimension is limited to 1000, two decimals and
			// eight characters.
			edit4.addTextChangedListener(new TextWatcher() {
				private int selectionStart;
				private int selectionEnd;

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {

				}

				private boolean isEdit = true;
				private CharSequence temp;

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
						temp = s;
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Read after the edit, so the cursor sits just past the new character.
					this.selectionStart = edit4.getSelectionStart();
				    this.selectionEnd = edit4.getSelectionEnd();
			    	if (temp.toString().equals(".")) {
			    		s.insert(0, "0");
			    	} else if (!TextUtils.isEmpty(temp.toString())&&Float.parseFloat(temp.toString())>1000) {
			    		Toast.makeText(getActivity(), "不能超过1000", Toast.LENGTH_SHORT).show();
			    		s.delete(selectionStart-1,selectionEnd);
				        int tempSelection = selectionStart;
				        edit4.setText(s);
				        edit4.setSelection(tempSelection);
					}else{
						// Unlike the weight watcher, this check and the length check are separate
						// ifs, so both can run on one change. The same dot-to-end-minus-one
						// substring counts decimals: 1.234 yields .23, length 3, and is refused,
						// while 1.23 passes.
						if (temp.toString().indexOf(".")>0&&temp.toString().substring(temp.toString().indexOf("."),temp.toString().length()-1).length()>2) {
				    		Toast.makeText(getActivity(), "小数点后最多不能超过2位", Toast.LENGTH_SHORT).show();
				    		s.delete(selectionStart-1,selectionEnd);
					        int tempSelection = selectionStart;
					        edit4.setText(s);
					        edit4.setSelection(tempSelection);
						}
						if(temp.length()>8){
							Toast.makeText(getActivity(), "输入不可超过8位", Toast.LENGTH_SHORT).show();
							s.delete(selectionStart-1,selectionEnd);
					        int tempSelection = selectionStart;
					        edit4.setText(s);
					        edit4.setSelection(tempSelection);
						}
						// With all three dimensions filled, otEditText gets length × width ×
						// height / 5000, with a floor of 0.001. For example, 50, 40 and 30 give
						// 60000 / 5000 = 12.0, and 1, 1, 1 give 0.0002, which is raised to 0.001.
						if (!TextUtils.isEmpty(edit2.getText().toString())&&!TextUtils.isEmpty(edit3.getText().toString())&&!TextUtils.isEmpty(edit4.getText().toString())) {
							float temp=(Float.parseFloat(edit2.getText().toString())*Float.parseFloat(edit3.getText().toString())*Float.parseFloat(edit4.getText().toString()))/5000;
							if (temp<0.001) {
								temp=0.001f;
							}
							BigDecimal bd = new BigDecimal(temp+"");
							// Rounded half up to three decimals, so 1.2345 becomes 1.235. The float
							// is then printed with Java's default float formatting, so 12.0 shows
							// as "12.0" and not "12.000".
							temp=bd.setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();

							otEditText.setText(temp+"");
							// mtEditText first takes the larger of that value and the weight. An
							// empty weight returns early with the dimension value, so the
							// radio-based choice at the end is skipped.
							if (TextUtils.isEmpty(edit1.getText())) {
								mtEditText.setText(temp+"");
								return;
							}else if (Float.parseFloat(edit1.getText().toString())<temp) {
								mtEditText.setText(temp+"");
							}else {
								mtEditText.setText(edit1.getText().toString());
							}
						}
						// If any dimension is empty, the derived value resets to 0.00. With no
						// weight either, mtEditText becomes 0.00 and the watcher stops, so the
						// final choice always has a non-empty weight to parse.
						if (TextUtils.isEmpty(edit2.getText().toString())||TextUtils.isEmpty(edit3.getText().toString())||TextUtils.isEmpty(edit4.getText().toString())) {
							otEditText.setText("0.00");
							if (TextUtils.isEmpty(edit1.getText())) {
								mtEditText.setText("0.00");
								return;
							}
						}
								// Runs last and overrides the mtEditText value set above. The
								// larger value counts only when r_pageck is checked; otherwise the
								// weight alone is used, and the label colours mark which value was
								// taken.
								if (!((RadioButton) findViewById(R.id.r_pageck)).isChecked()&&!TextUtils.isEmpty((edit1.getText().toString()))) {
									mtEditText.setText(edit1.getText().toString());
									txt_weighTextView.setTextColor(Color.parseColor("#333333"));
									txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
								}else if (!TextUtils.isEmpty(otEditText.getText().toString())&&!(Float.parseFloat(otEditText.getText().toString())<Float.parseFloat(edit1.getText().toString()))) {
									mtEditText.setText(otEditText.getText().toString());
									txt_weighLTextView.setTextColor(Color.parseColor("#333333"));
									txt_weighTextView.setTextColor(Color.parseColor("#999999"));
								}else {
									mtEditText.setText(edit1.getText().toString());
									txt_weighTextView.setTextColor(Color.parseColor("#333333"));
									txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
								}								
					}
					
				}
			});
			// Watches the length field, with the same limits and steps as the height watcher
			// above.
			edit2.addTextChangedListener(new TextWatcher() {
				private int selectionStart;
				private int selectionEnd;

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {

				}

				private boolean isEdit = true;
				private CharSequence temp;

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					temp = s;
				}

				@Override
				public void afterTextChanged(Editable s) {
					this.selectionStart = edit2.getSelectionStart();
				    this.selectionEnd = edit2.getSelectionEnd();
					if (temp.toString().equals(".")) {
						s.insert(0, "0");
					} else if (!TextUtils.isEmpty(temp.toString())&&Float.parseFloat(temp.toString())>1000) {
						Toast.makeText(getActivity(), "不能超过1000", Toast.LENGTH_SHORT).show();
						s.delete(selectionStart-1,selectionEnd);
				        int tempSelection = selectionStart;
				        edit2.setText(s);
				        edit2.setSelection(tempSelection);
					}else{
						
						if (temp.toString().indexOf(".")>0&&temp.toString().substring(temp.toString().indexOf("."),temp.toString().length()-1).length()>2) {
				    		Toast.makeText(getActivity(), "小数点后最多不能超过2位", Toast.LENGTH_SHORT).show();
				    		s.delete(selectionStart-1,selectionEnd);
					        int tempSelection = selectionStart;
					        edit2.setText(s);
					        edit2.setSelection(tempSelection);
						}
						if(temp.length()>8){
							Toast.makeText(getActivity(), "输入不可超过8位", Toast.LENGTH_SHORT).show();
							s.delete(selectionStart-1,selectionEnd);
					        int tempSelection = selectionStart;
					        edit2.setText(s);
					        edit2.setSelection(tempSelection);
						}
						
						if (!TextUtils.isEmpty(edit2.getText().toString())&&!TextUtils.isEmpty(edit3.getText().toString())&&!TextUtils.isEmpty(edit4.getText().toString())) {
							float temp=(Float.parseFloat(edit2.getText().toString())*Float.parseFloat(edit3.getText().toString())*Float.parseFloat(edit4.getText().toString()))/5000;
							if (temp<0.001) {
								temp=0.001f;
							}
							BigDecimal bd = new BigDecimal(temp+"");
							temp=bd.setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();

							otEditText.setText(temp+"");
							if (TextUtils.isEmpty(edit1.getText())) {
								mtEditText.setText(temp+"");
								return;
							}else if (Float.parseFloat(edit1.getText().toString())<temp) {
								mtEditText.setText(temp+"");
							}else {
								mtEditText.setText(edit1.getText().toString());
							}
						}
						if (TextUtils.isEmpty(edit2.getText().toString())||TextUtils.isEmpty(edit3.getText().toString())||TextUtils.isEmpty(edit4.getText().toString())) {
							otEditText.setText("0.00");
							if (TextUtils.isEmpty(edit1.getText())) {
								mtEditText.setText("0.00");	
								return;
							}
						}
							
								if (!((RadioButton) findViewById(R.id.r_pageck)).isChecked()&&!TextUtils.isEmpty((edit1.getText().toString()))) {
									mtEditText.setText(edit1.getText().toString());
									txt_weighTextView.setTextColor(Color.parseColor("#333333"));
									txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
								}else if (!TextUtils.isEmpty(otEditText.getText().toString())&&!(Float.parseFloat(otEditText.getText().toString())<Float.parseFloat(edit1.getText().toString()))) {
									mtEditText.setText(otEditText.getText().toString());
									txt_weighLTextView.setTextColor(Color.parseColor("#333333"));
									txt_weighTextView.setTextColor(Color.parseColor("#999999"));
								}else {
									mtEditText.setText(edit1.getText().toString());
									txt_weighTextView.setTextColor(Color.parseColor("#333333"));
									txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
								}								
					}

				}
			});
			// Watches the width field, with the same limits and steps as the other two dimension
			// watchers.
			edit3.addTextChangedListener(new TextWatcher() {
				private int selectionStart;
				private int selectionEnd;

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {

				}

				private boolean isEdit = true;
				private CharSequence temp;

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					temp = s;
				}

				@Override
				public void afterTextChanged(Editable s) {
					this.selectionStart = edit3.getSelectionStart();
				    this.selectionEnd = edit3.getSelectionEnd();
					if (temp.toString().equals(".")) {
						s.insert(0, "0");
					} else if (!TextUtils.isEmpty(temp.toString())&&Float.parseFloat(temp.toString())>1000) {
						Toast.makeText(getActivity(), "不能超过1000", Toast.LENGTH_SHORT).show();
						s.delete(selectionStart-1,selectionEnd);
				        int tempSelection = selectionStart;
				        edit3.setText(s);
				        edit3.setSelection(tempSelection);
					}else{
						if (temp.toString().indexOf(".")>0&&temp.toString().substring(temp.toString().indexOf("."),temp.toString().length()-1).length()>2) {
				    		Toast.makeText(getActivity(), "小数点后最多不能超过2位", Toast.LENGTH_SHORT).show();
				    		s.delete(selectionStart-1,selectionEnd);
					        int tempSelection = selectionStart;
					        edit3.setText(s);
					        edit3.setSelection(tempSelection);
						}
						if(temp.length()>8){
							Toast.makeText(getActivity(), "输入不可超过8位", Toast.LENGTH_SHORT).show();
							s.delete(selectionStart-1,selectionEnd);
					        int tempSelection = selectionStart;
					        edit3.setText(s);
					        edit3.setSelection(tempSelection);
						}
						
						if (!TextUtils.isEmpty(edit2.getText().toString())&&!TextUtils.isEmpty(edit3.getText().toString())&&!TextUtils.isEmpty(edit4.getText().toString())) {
							float temp=(Float.parseFloat(edit2.getText().toString())*Float.parseFloat(edit3.getText().toString())*Float.parseFloat(edit4.getText().toString()))/5000;
							if (temp<0.001) {
								temp=0.001f;
							}
							BigDecimal bd = new BigDecimal(temp+"");
							temp=bd.setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();

							otEditText.setText(temp+"");
							if (TextUtils.isEmpty(edit1.getText())) {
								mtEditText.setText(temp+"");
								return;
							}else if (Float.parseFloat(edit1.getText().toString())<temp) {
								mtEditText.setText(temp+"");
							}else {
								mtEditText.setText(edit1.getText().toString());
							}
						}
						if (TextUtils.isEmpty(edit2.getText().toString())||TextUtils.isEmpty(edit3.getText().toString())||TextUtils.isEmpty(edit4.getText().toString())) {
							otEditText.setText("0.00");
							if (TextUtils.isEmpty(edit1.getText())) {
								mtEditText.setText("0.00");
								return;
							}
						}
							
								if (!((RadioButton) findViewById(R.id.r_pageck)).isChecked()&&!TextUtils.isEmpty((edit1.getText().toString()))) {
									mtEditText.setText(edit1.getText().toString());
									txt_weighTextView.setTextColor(Color.parseColor("#333333"));
									txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
								}else if (!TextUtils.isEmpty(otEditText.getText().toString())&&!(Float.parseFloat(otEditText.getText().toString())<Float.parseFloat(edit1.getText().toString()))) {
									mtEditText.setText(otEditText.getText().toString());
									txt_weighLTextView.setTextColor(Color.parseColor("#333333"));
									txt_weighTextView.setTextColor(Color.parseColor("#999999"));
								}else {
									mtEditText.setText(edit1.getText().toString());
									txt_weighTextView.setTextColor(Color.parseColor("#333333"));
									txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
								}								
					}

				}
			});
			
			txt5=(TextView) findViewById(R.id.tedit_item5);
			txt6=(TextView) findViewById(R.id.tedit_item6);

			fbt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A missing or non-positive weight stops here with a prompt, so a request
					// always carries a weight above zero.
					if (TextUtils.isEmpty(edit1.getText().toString())||Float.parseFloat(edit1.getText().toString())<=0) {
						Toast.makeText(getActivity(), "请输入货物实重！", Toast.LENGTH_SHORT).show();
					}else{
						// Both indices default to 0, so a label matching no entry sends the first
						// code in each code array.
						int cindex=0;
						int tindex=0;
							for (int i = 0; i < country_data.length; i++) {
								if (country_data[i].equals(txt5.getText())) {
									cindex=i;
									break;
								}
							}
							for (int i = 0; i < ctiy_data.length; i++) {
								if (ctiy_data[i].equals(txt6.getText())) {
									tindex=i;
									break;
								}
							}
						// Dimensions are sent only as a full set; if any one is empty, all three
						// go as 0.
						String url = null;
						String length="0";
						String wide="0";
						String height="0";
						if (TextUtils.isEmpty(edit2.getText().toString())||TextUtils.isEmpty(edit3.getText().toString())||TextUtils.isEmpty(edit4.getText().toString())) {
							length="0";
							wide="0";
							height="0";
						}else{
							length=edit2.getText().toString();
							wide=edit3.getText().toString();
							height=edit4.getText().toString();
						}
						// Searches the country label again; because txt5 and txt_country are the
						// same widget, this lands on the index already found.
						for(int i=0;i<country_data.length;i++){
							if(txt_country.getText().toString().equals(country_data[i])){
								cindex=i;
								break;
							}
						}
						// Without a current user, a fixed literal is passed where the user's cmid
						// otherwise goes. The flag is P when r_pageck is checked and D otherwise.
						if (currentConfig.getCurrentUser()==null) {
							url=HttpUrlUtil.getFreightUrl("505990"
									,country_data_code[cindex],edit1.getText().toString(), ctiy_data_code[tindex],((RadioButton) findViewById(R.id.r_pageck)).isChecked()?"P":"D", "1",
									length, wide, height, "");
						}else{
							url=HttpUrlUtil.getFreightUrl(currentConfig.getCurrentUser().getCmid(),
								 country_data_code[cindex],edit1.getText().toString(), ctiy_data_code[tindex],((RadioButton) findViewById(R.id.r_pageck)).isChecked()?"P":"D", "1",
								length, wide, height, "");
						}
						// Records an analytics event, closes the picker popup and both wheels,
						// then passes the built URL to FreightInfoActivity under the surl extra.
						MobclickAgent.onEvent(getActivity(), "FreightEven");
						mActivity.poplin.setVisibility(View.GONE);
						mActivity.pview.setVisibility(View.GONE);
						mActivity.pview1.setVisibility(View.GONE);
						Intent intent=new Intent(getActivity(),FreightInfoActivity.class);
						intent.putExtra("surl", url);
						getActivity().startActivity(intent);
					}
					
				}
			});
			// The wheels belong to HomeActivity and show the same name arrays. Scrolling one
			// writes the name at the new index into its label, which the button later maps back to
			// a code.
			ArrayWheelAdapter countryWheelAdapter = new ArrayWheelAdapter(
					country_data);
			mActivity.pview.setAdapter(countryWheelAdapter);
			ArrayWheelAdapter cityWheelAdapter = new ArrayWheelAdapter(ctiy_data);
			mActivity.pview1.setAdapter(cityWheelAdapter);
			mActivity.pview.setClickable(true);
			mActivity.pview.setCurrentItem(0);
			mActivity.pview.addChangingListener(new WheelView.OnWheelChangedListener() {
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					txt_country.setText(country_data[newValue]);
				}
			});
			mActivity.pview1.setClickable(true);
			mActivity.pview1.setCurrentItem(0);
			mActivity.pview1.addChangingListener(new WheelView.OnWheelChangedListener() {
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					txt_city.setText(ctiy_data[newValue]);
				}
			});
			// Tapping the background closes the picker popup and both wheels, but only while the
			// popup is showing.
			linallLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mActivity.poplin.getVisibility() == View.VISIBLE) {
						mActivity.poplin.setVisibility(View.GONE);
						mActivity.pview.setVisibility(View.GONE);
						mActivity.pview1.setVisibility(View.GONE);
					}
				}
			});
			// Tapping a label opens CountryActivity or PickUpActivity. No result is read here; the
			// labels change only through the wheels or onViewIn.
			txt_country.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(), CountryActivity.class);
					getActivity().startActivity(intent);
				}
			});
			
			txt_city.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(), PickUpActivity.class);
					getActivity().startActivity(intent);
				}
			});

		}
	GalHttpRequest request;
	Gson gson;
}
