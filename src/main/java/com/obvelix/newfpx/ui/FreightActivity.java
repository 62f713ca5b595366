/*
 * Runs a freight-quote form where the user enters an actual weight and, for parcels, a length,
 * width and height. Text watchers keep a volumetric weight (L×W×H/5000, three decimals) and a
 * chargeable weight field up to date while typing. For packages the chargeable weight is the
 * larger of the two weights; for documents it is the actual weight. Dark versus grey label colours
 * show which weight was used. Country and pickup city are chosen by opening other screens, and
 * onResume fills them from shared preferences; submitting maps the shown names to codes, builds a
 * query URL and opens FreightInfoActivity with it.
 */
package com.obvelix.newfpx.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.galhttprequest.GalHttpRequest;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;

/**
 * Every view is held in a field bound in init(). The watchers on the four inputs read each other's
 * fields and all write the same volumetric and chargeable fields, so an edit in any one input can
 * rewrite both results.
 */
public class FreightActivity extends BaseActivity{

	/**
	 * Chinese country names from resources. Index i lines up with country_data_code[i], and the
	 * code is what the submit handler sends.
	 */
	String [] country_data ;
	//保存国家英文代码
	String [] country_data_code ;
	
	//设置提货城市（中文名）
	String [] ctiy_data ;
	//设置提货城市（城市编码）
	String [] ctiy_data_code ;
	
	/**
	 * edit1 is the actual weight, and edit2 to edit4 are the three dimensions multiplied into the
	 * volumetric weight.
	 */
	EditText edit1;
	EditText edit2;
	EditText edit3;
	EditText edit4;
	//计费重量
	EditText mtEditText;
	//体积重量
	EditText otEditText;
	
	
	/**
	 * These are looked up by the same ids as txt_country and txt_city, so they refer to the same
	 * two views.
	 */
	TextView txt5;
	TextView txt6;
	
	//实际重量标签
	TextView txt_weighTextView;
	//体积重量标签
	TextView txt_weighLTextView;
	LinearLayout linallLayout;
	TextView txt_country;
	TextView txt_city;
	GalHttpRequest request;
	Gson gson;
	Button fbt;
	
	/**
	 * The layout must be set before init(), because init finds every view by id.
	 */
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.freight_view);
	    
	    init();
	 
	}
	
	/**
	 * Shows a country or city name left in shared preferences under countryname1 or pickupcity,
	 * then blanks that key. Blanking it means a later resume with no new choice leaves the current
	 * text alone rather than applying the old value again.
	 */
	protected void onResume() {
		super.onResume();
		String countryname=getSharedPreferences("app_preferences",Context.MODE_PRIVATE)
				.getString("countryname1", "");
		String pickupcity=getSharedPreferences("app_preferences",Context.MODE_PRIVATE)
				.getString("pickupcity", "");
		if(!TextUtils.isEmpty(countryname)){
			txt_country.setText(countryname);
			getSharedPreferences("app_preferences",Context.MODE_PRIVATE).edit().putString("countryname1", "").commit();
		}
		if(!TextUtils.isEmpty(pickupcity)){
			txt_city.setText(pickupcity);
			getSharedPreferences("app_preferences",Context.MODE_PRIVATE).edit().putString("pickupcity", "").commit();
		}
	}
	
	
	/**
	 * Binds the view fields and wires every listener. It is called once, from onCreate.
	 */
	public void init() {
		findViewById(R.id.btback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		((RadioGroup)findViewById(R.id.r_check)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			// Switching between document and package resets both weights to 0.00, clears all four
			// inputs and greys both labels, so nothing computed in the other mode carries over.
			// The fields it uses are assigned further down in init; this works because the
			// callback only runs on a later check change.
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				// Any checked id other than r_file is handled as package, which shows the
				// dimension row again.
				if(arg1==findViewById(R.id.r_file).getId()){
					//文件
					
					//清空重量，尺寸
					mtEditText.setText("0.00");
					otEditText.setText("0.00");
					edit1.setText("");
					edit2.setText("");
					edit3.setText("");
					edit4.setText("");
					txt_weighTextView.setTextColor(Color.parseColor("#999999"));
					txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
					
					
					//file时隐藏尺寸
					findViewById(R.id.flin_item2).setVisibility(View.GONE);
					
				}else{//包裹
					
					//清空重量，尺寸
					mtEditText.setText("0.00");
					otEditText.setText("0.00");
					edit1.setText("");
					edit2.setText("");
					edit3.setText("");
					edit4.setText("");
					txt_weighTextView.setTextColor(Color.parseColor("#999999"));
					txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
					
					//package时显示 尺寸 数据
					findViewById(R.id.flin_item2).setVisibility(View.VISIBLE);
					
				}
				
			}
		});
		
		//体积重量
		otEditText=(EditText)findViewById(R.id.fedit_ot);
		//计费重量
		mtEditText=(EditText)findViewById(R.id.fedit_mt);
		//实际重量标签
		txt_weighTextView=(TextView)findViewById(R.id.txt_weight);
		//体积重量标签
		txt_weighLTextView=(TextView)findViewById(R.id.txt_weight_L);
		
		// Names and codes are loaded as two pairs of parallel arrays. The submit handler relies on
		// each pair having the same order and length.
		country_data =getResources().getStringArray(R.array.arr_spn_costDto_Country_code_item_cn);
		ctiy_data=getResources().getStringArray(R.array.arr_spn_costDto_Og_id_pickup_item_cn);
		
		 country_data_code = getResources().getStringArray(R.array.arr_spn_costDto_Country_code_item_en);
		 ctiy_data_code= getResources().getStringArray(R.array.arr_spn_costDto_Og_id_pickup_item_number);
		 linallLayout=(LinearLayout)findViewById(R.id.layoutbig);
		 txt_country=(TextView) findViewById(R.id.tedit_item5);
		 txt_city=(TextView) findViewById(R.id.tedit_item6);
		fbt=(Button)findViewById(R.id.btn_fck);
		 
		 edit1=(EditText) findViewById(R.id.fedit_item1);
		 // Actual-weight watcher. It first rejects bad keystrokes, then picks the chargeable
		 // weight from this value and the current volumetric weight.
		 edit1.addTextChangedListener(new TextWatcher() {

			 private CharSequence temp;//监听前的文本
			 private int selectionStart ;
			 private int selectionEnd ;
			 private boolean isEdit=true;
			 @Override
			 public void onTextChanged(CharSequence s, int start, int before,
					 int count) {


			 }

			 @Override
			 public void beforeTextChanged(CharSequence s, int start, int count,
					 int after) {
				 temp = s;
			 }

			 @Override
			 public void afterTextChanged(Editable s) {
				 // The cursor is read first so a rejected keystroke can be removed as the single
				 // character before it, and the cursor can then be put back.
				 selectionStart = edit1.getSelectionStart();
				 selectionEnd = edit1.getSelectionEnd();
				 if (temp.toString().equals(".")) {
				 	// A lone decimal point is read as "0."; the insert runs this watcher again.
				 	s.insert(0, "0");
				 } else if( !TextUtils.isEmpty(temp.toString()) && Float.parseFloat(temp.toString())>10000){
					 Toast.makeText(FreightActivity.this, "不能超过10000", Toast.LENGTH_SHORT).show();
					 // Drops the character just typed. setText runs this watcher again, and that
					 // pass recomputes the chargeable weight from the shortened text.
					 s.delete(selectionStart-1, selectionEnd);
					 int tempSelection = selectionStart;
					 edit1.setText(s);
					 edit1.setSelection(tempSelection);
				 }else if(  temp.toString().indexOf(".")>0 &&  temp.toString().substring( temp.toString().indexOf(".") , temp.toString().length()-1).length()>3  ){
					 Toast.makeText(FreightActivity.this, "小数点后最多不能超过3位", Toast.LENGTH_SHORT).show();
					 s.delete(selectionStart-1, selectionEnd);
					 int tempSelection = selectionStart;
					 edit1.setText(s);
					 edit1.setSelection(tempSelection);
				 }else
					 if (temp.length() > 8) {
						 Toast.makeText(FreightActivity.this, "输入不可超过8位", Toast.LENGTH_SHORT).show();
						 s.delete(selectionStart-1, selectionEnd);
						 int tempSelection = selectionStart;
						 edit1.setText(s);
						 edit1.setSelection(tempSelection);
					 }else if(TextUtils.isEmpty(edit1.getText().toString()) && Float.parseFloat(otEditText.getText().toString())==0){
						 mtEditText.setText("0.00");
					 }else if(TextUtils.isEmpty(edit1.getText().toString()) && Float.parseFloat(otEditText.getText().toString())>0){
						 mtEditText.setText(""+Float.parseFloat(otEditText.getText().toString()));
					 } 
					 //文件时直接取实际重量
					 else if(!((RadioButton)findViewById(R.id.r_pageck)).isChecked() && !TextUtils.isEmpty(edit1.getText().toString())){
						 mtEditText.setText(""+Float.parseFloat(edit1.getText().toString()));
						 txt_weighTextView.setTextColor(Color.parseColor("#333333"));
						 txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
					 }else if(!TextUtils.isEmpty(otEditText.getText().toString()) && Float.parseFloat(otEditText.getText().toString())>=Float.parseFloat(edit1.getText().toString()) ){//取两者最大值
						 mtEditText.setText(""+Float.parseFloat(otEditText.getText().toString()));
						 txt_weighLTextView.setTextColor(Color.parseColor("#333333"));
						 txt_weighTextView.setTextColor(Color.parseColor("#999999"));	
					 }else{
						 mtEditText.setText(""+Float.parseFloat(edit1.getText().toString()));
						 txt_weighTextView.setTextColor(Color.parseColor("#333333"));
						 txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
					 }
			 }

		 });
		 
		 
		 
		 edit2=(EditText) findViewById(R.id.fedit_item2);
		 edit3=(EditText) findViewById(R.id.fedit_item3);
		 edit4=(EditText) findViewById(R.id.fedit_item4);
		 
		 // Height watcher. The length and width watchers below carry the same code, so a change to
		 // any dimension rebuilds the volumetric and chargeable weights.
		 edit4.addTextChangedListener(new TextWatcher() {

			 private CharSequence temp;//监听前的文本
			 private int selectionStart ;
			 private int selectionEnd ;
			 private boolean isEdit=true;
			 @Override
			 public void onTextChanged(CharSequence s, int start, int before,
					 int count) {


			 }

			 @Override
			 public void beforeTextChanged(CharSequence s, int start, int count,
					 int after) {
				 temp = s;
			 }

			 @Override
			 public void afterTextChanged(Editable s) {
				 selectionStart = edit4.getSelectionStart();
				 selectionEnd = edit4.getSelectionEnd();
				 if (temp.toString().equals(".")) {
				 	s.insert(0, "0");
				 } else if( !TextUtils.isEmpty(temp.toString()) && Float.parseFloat(temp.toString())>1000){
					 Toast.makeText(FreightActivity.this, "不能超过1000", Toast.LENGTH_SHORT).show();
					 s.delete(selectionStart-1, selectionEnd);
					 int tempSelection = selectionStart;
					 edit4.setText(s);
					 edit4.setSelection(tempSelection);
				 }else{
					 // Same dot test as for weight, but with >2: "1.234" gives ".23" and is cut,
					 // while "1.23" gives ".2" and stays, so two decimals at most. Unlike the
					 // weight watcher, the checks and calculation after this still run in the same
					 // pass.
					 if(  temp.toString().indexOf(".")>0 &&  temp.toString().substring( temp.toString().indexOf(".") , temp.toString().length()-1).length()>2  ){ 
						 Toast.makeText(FreightActivity.this, "小数点后最多不能超过2位", Toast.LENGTH_SHORT).show();
						 s.delete(selectionStart-1, selectionEnd);
						 int tempSelection = selectionStart;
						 edit4.setText(s);
						 edit4.setSelection(tempSelection);
					 }
				 if (temp.length() > 8) {
					 Toast.makeText(FreightActivity.this, "输入不可超过8位", Toast.LENGTH_SHORT).show();
					 s.delete(selectionStart-1, selectionEnd);
					 int tempSelection = selectionStart;
					 edit4.setText(s);
					 edit4.setSelection(tempSelection);
				 }

				 if(!TextUtils.isEmpty(edit2.getText().toString()) && !TextUtils.isEmpty(edit3.getText().toString()) &&!TextUtils.isEmpty(edit4.getText().toString())){
					 // Volumetric weight is the product of the dimensions divided by 5000. For
					 // example, 30×20×10 = 6000 gives 1.2, and 10×10×10 gives 0.2.
					 float tt=((Float.parseFloat(edit2.getText().toString()))*(Float.parseFloat(edit3.getText().toString()))*(Float.parseFloat(edit4.getText().toString())))/5000;

					 // Floors tiny results: 1×1×1 gives 0.0002, which is shown as 0.001, so a full
					 // set of positive dimensions yields at least 0.001.
					 if(tt<0.001){ 
						 tt=0.001f;
					 }
					 // The BigDecimal is built from the float's printed form rather than its
					 // binary value, so HALF_UP rounding to three decimals acts on the digits a
					 // user would see.
					 BigDecimal   b   =   new   BigDecimal(tt+"");
					 float   f   =   b.setScale(3,   BigDecimal.ROUND_HALF_UP).floatValue(); 
					 otEditText.setText(""+f);
					 //计费重量
					 if(TextUtils.isEmpty(edit1.getText())){
						 mtEditText.setText(""+f);
						 return;
					 }
					 // Takes the larger of actual and volumetric. The block at the end of this
					 // method makes the same choice again and also sets the label colours.
					 if (Float.parseFloat(edit1.getText().toString())<f) {
						 mtEditText.setText(""+f);
					 }else{
						 mtEditText.setText(""+Float.parseFloat(edit1.getText().toString()));
					 }

				 }

				 // Any missing dimension resets the volumetric weight to 0.00, and with no actual
				 // weight either, both results are zero. Together with the return above, this
				 // means edit1 is non-empty past this point.
				 if(TextUtils.isEmpty(edit2.getText().toString()) || TextUtils.isEmpty(edit3.getText().toString()) ||TextUtils.isEmpty(edit4.getText().toString())){ 
					 otEditText.setText("0.00");
					 //计费重量
					 if(TextUtils.isEmpty(edit1.getText())){
						 mtEditText.setText("0.00");
						 return;
					 }
				 }

				 // Final say on the chargeable weight. Document mode charges the actual weight;
				 // package mode charges the larger weight, with ties going to volumetric. For
				 // example, actual 0.5 against volumetric 1.2 gives 1.2 with the volume label
				 // dark.
				 if(!((RadioButton)findViewById(R.id.r_pageck)).isChecked() && !TextUtils.isEmpty(edit1.getText().toString())){

					 mtEditText.setText(""+Float.parseFloat(edit1.getText().toString()));
					 txt_weighTextView.setTextColor(Color.parseColor("#333333"));
					 txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
				 }else if(!TextUtils.isEmpty(otEditText.getText().toString()) && Float.parseFloat(otEditText.getText().toString())>=Float.parseFloat(edit1.getText().toString()) ){//取两者最大值
					 mtEditText.setText(""+Float.parseFloat(otEditText.getText().toString()));
					 txt_weighLTextView.setTextColor(Color.parseColor("#333333"));
					 txt_weighTextView.setTextColor(Color.parseColor("#999999"));	
				 }else{
					 mtEditText.setText(""+Float.parseFloat(edit1.getText().toString()));
					 txt_weighTextView.setTextColor(Color.parseColor("#333333"));
					 txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
				 }
				 }
			 }

		 });

		 // Length watcher, with the same limits, formula and chargeable-weight choice as the
		 // height watcher. A change to one of the three dimension watchers should be made to all
		 // of them.
		 edit2.addTextChangedListener(new TextWatcher() {

			 private CharSequence temp;//监听前的文本
			 private int selectionStart ;
			 private int selectionEnd ;
			 private boolean isEdit=true;
			 @Override
			 public void onTextChanged(CharSequence s, int start, int before,
					 int count) {


			 }

			 @Override
			 public void beforeTextChanged(CharSequence s, int start, int count,
					 int after) {
				 temp = s;
			 }

			 @Override
			 public void afterTextChanged(Editable s) {
				 selectionStart = edit2.getSelectionStart();
				 selectionEnd = edit2.getSelectionEnd();
				 if (temp.toString().equals(".")) {
				 	s.insert(0, "0");
				 } else if( !TextUtils.isEmpty(temp.toString()) && Float.parseFloat(temp.toString())>1000){
					 Toast.makeText(FreightActivity.this, "不能超过1000", Toast.LENGTH_SHORT).show();
					 s.delete(selectionStart-1, selectionEnd);
					 int tempSelection = selectionStart;
					 edit2.setText(s);
					 edit2.setSelection(tempSelection);
				 }else{
					 if(  temp.toString().indexOf(".")>0 &&  temp.toString().substring( temp.toString().indexOf(".") , temp.toString().length()-1).length()>2  ){ 
						 Toast.makeText(FreightActivity.this, "小数点后最多不能超过2位", Toast.LENGTH_SHORT).show();
						 s.delete(selectionStart-1, selectionEnd);
						 int tempSelection = selectionStart;
						 edit2.setText(s);
						 edit2.setSelection(tempSelection);
					 }
				 if (temp.length() > 8) {
					 Toast.makeText(FreightActivity.this, "输入不可超过8位", Toast.LENGTH_SHORT).show();
					 s.delete(selectionStart-1, selectionEnd);
					 int tempSelection = selectionStart;
					 edit2.setText(s);
					 edit2.setSelection(tempSelection);
				 }

				 if(!TextUtils.isEmpty(edit2.getText().toString()) && !TextUtils.isEmpty(edit3.getText().toString()) &&!TextUtils.isEmpty(edit4.getText().toString())){
					 float tt=((Float.parseFloat(edit2.getText().toString()))*(Float.parseFloat(edit3.getText().toString()))*(Float.parseFloat(edit4.getText().toString())))/5000;
					 if(tt<0.001){ 
						 tt=0.001f;
					 }
					 BigDecimal   b   =   new   BigDecimal(tt+"");
					 float   f   =   b.setScale(3,   BigDecimal.ROUND_HALF_UP).floatValue(); 
					 otEditText.setText(""+f);
					 //计费重量
					 if(TextUtils.isEmpty(edit1.getText())){
						 mtEditText.setText(""+f);
						 return;
					 }
					 if (Float.parseFloat(edit1.getText().toString())<f) {
						 mtEditText.setText(""+f);
					 }else{
						 mtEditText.setText(""+Float.parseFloat(edit1.getText().toString()));
					 }
				 }

				 if(TextUtils.isEmpty(edit2.getText().toString()) || TextUtils.isEmpty(edit3.getText().toString()) ||TextUtils.isEmpty(edit4.getText().toString())){ 
					 otEditText.setText("0.00");
					 if(TextUtils.isEmpty(edit1.getText())){
						 mtEditText.setText("0.00");
						 return;
					 }
				 }

				 if(!((RadioButton)findViewById(R.id.r_pageck)).isChecked() && !TextUtils.isEmpty(edit1.getText().toString())){

					 mtEditText.setText(""+Float.parseFloat(edit1.getText().toString()));
					 txt_weighTextView.setTextColor(Color.parseColor("#333333"));
					 txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
				 }else if(!TextUtils.isEmpty(otEditText.getText().toString()) && Float.parseFloat(otEditText.getText().toString())>=Float.parseFloat(edit1.getText().toString()) ){//取两者最大值
					 mtEditText.setText(""+Float.parseFloat(otEditText.getText().toString()));
					 txt_weighLTextView.setTextColor(Color.parseColor("#333333"));
					 txt_weighTextView.setTextColor(Color.parseColor("#999999"));	
				 }else{
					 mtEditText.setText(""+Float.parseFloat(edit1.getText().toString()));
					 txt_weighTextView.setTextColor(Color.parseColor("#333333"));
					 txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
				 }
				 }
			 }

		 });
		 
		 
		 // Width watcher, identical in logic to the length and height watchers.
		 edit3.addTextChangedListener(new TextWatcher() {

			 private CharSequence temp;//监听前的文本
			 private int selectionStart ;
			 private int selectionEnd ;
			 private boolean isEdit=true;
			 @Override
			 public void onTextChanged(CharSequence s, int start, int before,
					 int count) {


			 }

			 @Override
			 public void beforeTextChanged(CharSequence s, int start, int count,
					 int after) {
				 temp = s;
			 }

			 @Override
			 public void afterTextChanged(Editable s) {
				 selectionStart = edit3.getSelectionStart();
				 selectionEnd = edit3.getSelectionEnd();
				 if (temp.toString().equals(".")) {
				 	s.insert(0, "0");
				 } else if( !TextUtils.isEmpty(temp.toString()) && Float.parseFloat(temp.toString())>1000){
					 Toast.makeText(FreightActivity.this, "不能超过1000", Toast.LENGTH_SHORT).show();
					 s.delete(selectionStart-1, selectionEnd);
					 int tempSelection = selectionStart;
					 edit3.setText(s);
					 edit3.setSelection(tempSelection);
				 }else{
					 if(  temp.toString().indexOf(".")>0 &&  temp.toString().substring( temp.toString().indexOf(".") , temp.toString().length()-1).length()>2  ){ 
						 Toast.makeText(FreightActivity.this, "小数点后最多不能超过2位", Toast.LENGTH_SHORT).show();
						 s.delete(selectionStart-1, selectionEnd);
						 int tempSelection = selectionStart;
						 edit3.setText(s);
						 edit3.setSelection(tempSelection);
					 }
				 if (temp.length() > 8) {
					 Toast.makeText(FreightActivity.this, "输入不可超过8位", Toast.LENGTH_SHORT).show();
					 s.delete(selectionStart-1, selectionEnd);
					 int tempSelection = selectionStart;
					 edit3.setText(s);
					 edit3.setSelection(tempSelection);
				 }

				 if(!TextUtils.isEmpty(edit2.getText().toString()) && !TextUtils.isEmpty(edit3.getText().toString()) &&!TextUtils.isEmpty(edit4.getText().toString())){
					 float tt=((Float.parseFloat(edit2.getText().toString()))*(Float.parseFloat(edit3.getText().toString()))*(Float.parseFloat(edit4.getText().toString())))/5000;
					 if(tt<0.001){ 
						 tt=0.001f;
					 }
					 //保留三位小数
					 BigDecimal   b   =   new   BigDecimal(tt+"");
					 float   f   =   b.setScale(3,   BigDecimal.ROUND_HALF_UP).floatValue(); 
					 otEditText.setText(""+f);
					 //计费重量
					 if(TextUtils.isEmpty(edit1.getText())){
						 mtEditText.setText(""+f);
						 return;
					 }
					 if (Float.parseFloat(edit1.getText().toString())<f) {
						 mtEditText.setText(""+f);
					 }else{
						 mtEditText.setText(""+Float.parseFloat(edit1.getText().toString()));
					 }
				 }

				 if(TextUtils.isEmpty(edit2.getText().toString()) || TextUtils.isEmpty(edit3.getText().toString()) ||TextUtils.isEmpty(edit4.getText().toString())){ 
					 otEditText.setText("0.00");
					 //计费重量
					 if(TextUtils.isEmpty(edit1.getText())){
						 mtEditText.setText("0.00");
						 return;
					 }

				 }

				 if(!((RadioButton)findViewById(R.id.r_pageck)).isChecked() && !TextUtils.isEmpty(edit1.getText().toString())){
					 mtEditText.setText(""+Float.parseFloat(edit1.getText().toString()));
					 txt_weighTextView.setTextColor(Color.parseColor("#333333"));
					 txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
				 }else if(!TextUtils.isEmpty(otEditText.getText().toString()) && Float.parseFloat(otEditText.getText().toString())>=Float.parseFloat(edit1.getText().toString()) ){//取两者最大值
					 mtEditText.setText(""+Float.parseFloat(otEditText.getText().toString()));
					 txt_weighLTextView.setTextColor(Color.parseColor("#333333"));
					 txt_weighTextView.setTextColor(Color.parseColor("#999999"));	
				 }else{
					 mtEditText.setText(""+Float.parseFloat(edit1.getText().toString()));
					 txt_weighTextView.setTextColor(Color.parseColor("#333333"));
					 txt_weighLTextView.setTextColor(Color.parseColor("#999999"));
				 }
				 }
			 }

		 });
		
    	
    	// The submit handler reads the selected country and city names through these references.
    	txt5=(TextView)findViewById(R.id.tedit_item5);
    	txt6=(TextView)findViewById(R.id.tedit_item6);



    	//提交 运费查询
    	fbt.setOnClickListener(new View.OnClickListener() {

    		// Submitting requires a positive actual weight. Dimensions are optional and are sent
    		// as 0 unless all three are filled.
    		@Override
    		public void onClick(View v) {
				
			
    		//判断实际重量是否大于0
    		if(TextUtils.isEmpty(edit1.getText().toString()) || Float.parseFloat(edit1.getText().toString())<=0){
    			Toast.makeText(FreightActivity.this, "请输入货物实重！", Toast.LENGTH_SHORT).show();
				
    			return;
    		}
    		
    		
    		// Both indexes default to 0, so a name not found in its array sends the first entry's
    		// code.
    		int cindex=0;
    		int tindex=0;
    		// Matches the shown country name against country_data to get the index into
    		// country_data_code. The loop below does the same for the pickup city against
    		// ctiy_data.
    		for(int i=0;i<country_data.length;i++){
    			if(country_data[i].equals(txt5.getText())){
    				cindex=i;
    				break;
    			}
    		}
    		for(int i=0;i<ctiy_data.length;i++){
    			if(ctiy_data[i].equals(txt6.getText())){
    				tindex=i;
    				break;
    			}
    		}

    		String length="0";
    		String wide="0";
    		String height="0";

    		if(!TextUtils.isEmpty(edit2.getText().toString()) &&  !TextUtils.isEmpty(edit3.getText().toString())  && !TextUtils.isEmpty(edit4.getText().toString())){
    			length=edit2.getText().toString();
    			wide=edit3.getText().toString();
    			height=edit4.getText().toString();

    		}

    		// A second country lookup that compares through toString(). When it matches, it
    		// overrides the cindex found by the first loop.
    		for(int i=0;i<country_data.length;i++){
    			if(txt_country.getText().toString().equals(country_data[i])){
    				cindex=i;
    				break;
    			}
    		}
    		// The URL carries the fixed default customer id when no user is logged in, or
    		// otherwise the logged-in user's cmid. The type argument is P when package is checked
    		// and D otherwise.
    		String urlString ;
    		//没有登录
			if(currentConfig.getCurrentUser()==null){
				//未登录时使用默认客户号
				 urlString=HttpUrlUtil.getFreightUrl("505990",
	    			country_data_code[cindex], edit1.getText().toString(), ctiy_data_code[tindex], (((RadioButton) findViewById(R.id.r_pageck)).isChecked() ? "P":"D"), "1", length, wide, height,"");
				  }else{
				//已登录时使用当前用户的cmid
	    	urlString=HttpUrlUtil.getFreightUrl(currentConfig.getCurrentUser().getCmid(),
	    			country_data_code[cindex], edit1.getText().toString(), ctiy_data_code[tindex], (((RadioButton) findViewById(R.id.r_pageck)).isChecked() ? "P":"D"), "1", length, wide, height,"");
				  }
    		
    		// Records the FreightEven analytics event through MobclickAgent before leaving the
    		// screen.
    		MobclickAgent.onEvent(FreightActivity.this,"FreightEven");

    		// The result screen receives only the finished URL, under the surl extra.
    		Intent intent=new Intent(FreightActivity.this,FreightInfoActivity.class);
    		intent.putExtra("surl", urlString);
    		startActivity(intent);

    		
    		}
		});

    		// Opens the country picker. onResume later shows whatever name is stored under
    		// countryname1 at that point.
    		txt_country.setOnClickListener(new View.OnClickListener() {

    			@Override
    			public void onClick(View v) {
    				Intent intent = new Intent(FreightActivity.this, CountryActivity.class);
    				startActivity(intent);
    			}
    		});
    		
    		// Opens the pickup-city picker. onResume later shows whatever name is stored under
    		// pickupcity at that point.
    		txt_city.setOnClickListener(new View.OnClickListener() {

    			@Override
    			public void onClick(View v) {
    				Intent intent = new Intent(FreightActivity.this, PickUpActivity.class);
    				startActivity(intent);
    			}
    		});
	
    		
	}

}
