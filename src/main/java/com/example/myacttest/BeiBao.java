/*
 * Drives an inventory screen with three 12-slot bags (weapons, clothing, shoes), the player's
 * three equipped items and two numeric counters, laid out in 800x480 coordinates. The constructor
 * loads every bitmap once; after that touchDown takes input, upDate runs once per tick for
 * animation and delayed actions, and render draws the screen. touchDown mostly records choices
 * (tab in state, slot in selectId, press sizes in backX and sellX), while upDate completes the
 * back and sell presses a few ticks later. Equipped items, gold and skills are read and written on
 * MC.get().users, and changes to them are followed by MC.get().saveAll().
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import cx.tools.Tools;

import java.util.ArrayList;

import belnotor.WuQi;
import belnotor.XieZi;
import belnotor.Yifu;

public class BeiBao {
	/**
	 * Tab header images indexed by state in render's first switch.
	 */
	Bitmap btIm[]=new Bitmap[4];
    Bitmap bgIm;
    public Bitmap backIm;
    Bitmap xuanIm;
    Bitmap rwIm;
    /**
     * Six standing frames each; render uses rw1Im when users.shizhuang is 0 and rw2Im for any
     * other value, both indexed by zhenCount.
     */
    Bitmap rw1Im[];
    Bitmap rw2Im[];
    /**
     * Per-frame values subtracted from 320 to give the hero's y, so frame 0 is drawn at
     * y=320-169=151 and frames 2 to 4 at 145; its length must match the frame arrays because
     * zhenCount indexes all three.
     */
    int rwSZ[];
    Bitmap sellIm;
    /**
     * Icon tables indexed directly by an item's id, so ids must lie in 0 to 17; render checks this
     * range for weapons and equipped items before drawing.
     */
    Bitmap wuqiIco[];
    Bitmap yifuIco[];
    Bitmap xieziIco[];
    /**
     * Eleven sundry icons; only index 10 is drawn here, in the costume slot when users.shizhuang
     * is 1. The three String arrays below hold 11 matching entries each.
     */
    Bitmap zawuIco[];
    String zawuName[];
    String zawuJieshao[];
    String zawuJiage[];
    /**
     * Digit bitmaps indexed by a decimal digit when render prints the two counters.
     */
    Bitmap numIm[];
    Bitmap zbIm;
    /**
     * Tick counter bumped by every upDate; its remainder mod 3 paces the hero animation.
     */
    int pinlv;
    public BeiBao(){
    	btIm[0]=Tools.createBitmapByStream("beibao/bt1");
    	btIm[1]=Tools.createBitmapByStream("beibao/bt2");
    	btIm[2]=Tools.createBitmapByStream("beibao/bt3");
    	btIm[3]=Tools.createBitmapByStream("beibao/bt4");
    	bgIm=Tools.createBitmapByJpg("beibao/bg");
    	backIm=Tools.createBitmapByStream("setgame/back");
        xuanIm=Tools.createBitmapByStream("beibao/xuan");
        rwIm=Tools.createBitmapByStream("beibao/rw1");
        rw1Im=new Bitmap[6];
        rw1Im[0]=Tools.createBitmapByStream("hero/stand/1");rw1Im[1]=Tools.createBitmapByStream("hero/stand/2");
        rw1Im[2]=Tools.createBitmapByStream("hero/stand/3");rw1Im[3]=Tools.createBitmapByStream("hero/stand/4");
        rw1Im[4]=Tools.createBitmapByStream("hero/stand/5");rw1Im[5]=Tools.createBitmapByStream("hero/stand/6");
        rw2Im=new Bitmap[6];
        rw2Im[0]=Tools.createBitmapByStream("hero1/stand/1");rw2Im[1]=Tools.createBitmapByStream("hero1/stand/2");
        rw2Im[2]=Tools.createBitmapByStream("hero1/stand/3");rw2Im[3]=Tools.createBitmapByStream("hero1/stand/4");
        rw2Im[4]=Tools.createBitmapByStream("hero1/stand/5");rw2Im[5]=Tools.createBitmapByStream("hero1/stand/6");
        rwSZ=new int[6];
        rwSZ[0]=169;rwSZ[1]=171;rwSZ[2]=175;rwSZ[3]=175;rwSZ[4]=175;rwSZ[5]=171;
        sellIm=Tools.createBitmapByStream("beibao/sell");

        wuqiIco=new Bitmap[18];
        wuqiIco[0]=Tools.createBitmapByStream("wuqi/1");wuqiIco[1]=Tools.createBitmapByStream("wuqi/2");
        wuqiIco[2]=Tools.createBitmapByStream("wuqi/3");wuqiIco[3]=Tools.createBitmapByStream("wuqi/4");
        wuqiIco[4]=Tools.createBitmapByStream("wuqi/5");wuqiIco[5]=Tools.createBitmapByStream("wuqi/6");
        wuqiIco[6]=Tools.createBitmapByStream("wuqi/7");wuqiIco[7]=Tools.createBitmapByStream("wuqi/8");
        wuqiIco[8]=Tools.createBitmapByStream("wuqi/9");wuqiIco[9]=Tools.createBitmapByStream("wuqi/10");
        wuqiIco[10]=Tools.createBitmapByStream("wuqi/11");wuqiIco[11]=Tools.createBitmapByStream("wuqi/12");
        wuqiIco[12]=Tools.createBitmapByStream("wuqi/13");wuqiIco[13]=Tools.createBitmapByStream("wuqi/14");
        wuqiIco[14]=Tools.createBitmapByStream("wuqi/15");wuqiIco[15]=Tools.createBitmapByStream("wuqi/16");
        wuqiIco[16]=Tools.createBitmapByStream("wuqi/17");wuqiIco[17]=Tools.createBitmapByStream("wuqi/18");

        yifuIco=new Bitmap[18];
        yifuIco[0]=Tools.createBitmapByStream("yifu/1");yifuIco[1]=Tools.createBitmapByStream("yifu/2");
        yifuIco[2]=Tools.createBitmapByStream("yifu/3");yifuIco[3]=Tools.createBitmapByStream("yifu/4");
        yifuIco[4]=Tools.createBitmapByStream("yifu/5");yifuIco[5]=Tools.createBitmapByStream("yifu/6");
        yifuIco[6]=Tools.createBitmapByStream("yifu/7");yifuIco[7]=Tools.createBitmapByStream("yifu/8");
        yifuIco[8]=Tools.createBitmapByStream("yifu/9");yifuIco[9]=Tools.createBitmapByStream("yifu/10");
        yifuIco[10]=Tools.createBitmapByStream("yifu/11");yifuIco[11]=Tools.createBitmapByStream("yifu/12");
        yifuIco[12]=Tools.createBitmapByStream("yifu/13");yifuIco[13]=Tools.createBitmapByStream("yifu/14");
        yifuIco[14]=Tools.createBitmapByStream("yifu/15");yifuIco[15]=Tools.createBitmapByStream("yifu/16");
        yifuIco[16]=Tools.createBitmapByStream("yifu/17");yifuIco[17]=Tools.createBitmapByStream("yifu/18");

        xieziIco=new Bitmap[18];
        xieziIco[0]=Tools.createBitmapByStream("xiezi/1");xieziIco[1]=Tools.createBitmapByStream("xiezi/2");
        xieziIco[2]=Tools.createBitmapByStream("xiezi/3");xieziIco[3]=Tools.createBitmapByStream("xiezi/4");
        xieziIco[4]=Tools.createBitmapByStream("xiezi/5");xieziIco[5]=Tools.createBitmapByStream("xiezi/6");
        xieziIco[6]=Tools.createBitmapByStream("xiezi/7");xieziIco[7]=Tools.createBitmapByStream("xiezi/8");
        xieziIco[8]=Tools.createBitmapByStream("xiezi/9");xieziIco[9]=Tools.createBitmapByStream("xiezi/10");
        xieziIco[10]=Tools.createBitmapByStream("xiezi/11");xieziIco[11]=Tools.createBitmapByStream("xiezi/12");
        xieziIco[12]=Tools.createBitmapByStream("xiezi/13");xieziIco[13]=Tools.createBitmapByStream("xiezi/14");
        xieziIco[14]=Tools.createBitmapByStream("xiezi/15");xieziIco[15]=Tools.createBitmapByStream("xiezi/16");
        xieziIco[16]=Tools.createBitmapByStream("xiezi/17");xieziIco[17]=Tools.createBitmapByStream("xiezi/18");

        zawuIco=new Bitmap[11];
        zawuIco[0]=Tools.createBitmapByStream("zawu/1");zawuIco[1]=Tools.createBitmapByStream("zawu/2");
        zawuIco[2]=Tools.createBitmapByStream("zawu/3");zawuIco[3]=Tools.createBitmapByStream("zawu/4");
        zawuIco[4]=Tools.createBitmapByStream("zawu/6");zawuIco[5]=Tools.createBitmapByStream("zawu/7");
        zawuIco[6]=Tools.createBitmapByStream("zawu/7");zawuIco[7]=Tools.createBitmapByStream("zawu/8");
        zawuIco[8]=Tools.createBitmapByStream("zawu/9");zawuIco[9]=Tools.createBitmapByStream("zawu/9");
        zawuIco[10]=Tools.createBitmapByStream("zawu/5");
        zawuName=new String[]{"低级攻击药剂","强力攻击药剂","低级防御药剂","强力防御药剂","宝箱","白银宝箱","白金宝箱",
        "洗炼石","洗炼宝箱","大洗炼宝箱","魔幻深红时装"};
        zawuJieshao=new String[]{"永久增加3点攻击力","永久增加150点攻击力","永久增加5点防御力","永久增加20点防御力",
        "增加10万金币","增加50万金币","增加100万金币","增加1999洗炼石","增加9999洗炼石","增加19999洗炼石",
        "增加400攻击20防御，开启全技能"};
        zawuJiage=new String[]{"0.1元购买","3元购买","1元购买","3元购买","2元购买","9元购买","15元购买","2元购买",
        "9元购买","15元购买","10元购买"};
        numIm=new Bitmap[10];
        numIm[0]=Tools.createBitmapByStream("beibao/num/0");numIm[1]=Tools.createBitmapByStream("beibao/num/1");
        numIm[2]=Tools.createBitmapByStream("beibao/num/2");numIm[3]=Tools.createBitmapByStream("beibao/num/3");
        numIm[4]=Tools.createBitmapByStream("beibao/num/4");numIm[5]=Tools.createBitmapByStream("beibao/num/5");
        numIm[6]=Tools.createBitmapByStream("beibao/num/6");numIm[7]=Tools.createBitmapByStream("beibao/num/7");
        numIm[8]=Tools.createBitmapByStream("beibao/num/8");numIm[9]=Tools.createBitmapByStream("beibao/num/9");
        zbIm=Tools.createBitmapByStream("beibao/zbk");
        // Each bag is a fixed array of 12 slots where null means empty; the lists are scratch
        // space for zhengli and are empty again when it returns.
        wuqiBao=new WuQi[12];
        zl=new ArrayList<WuQi>();
        yifuBao=new Yifu[12];
        yf=new ArrayList<Yifu>();
        xieziBao=new XieZi[12];
        xz=new ArrayList<XieZi>();

        // The weapon bag begins with one WuQi(2,2) in slot 0; the clothing and shoe bags start
        // empty.
        wuqiBao[0]=new WuQi(2,2);
    }
    public WuQi wuqiBao[];//武器包
    public Yifu yifuBao[];//衣服包
    public XieZi xieziBao[];//鞋子包
    ArrayList<WuQi> zl;//武器整理
    ArrayList<Yifu> yf;//衣服整理
    ArrayList<XieZi> xz;//鞋子整理
    /**
     * Values 0 to 11 are bag slots of the current tab. Since the int defaults to 0, slot 0 is
     * selected before any touch, and touches outside the grid and equipment slots leave the
     * selection unchanged.
     */
    public int selectId;//当前选中的位置//-2点选武器，-3点选衣服，-4点选鞋子
    /**
     * state picks which bag render draws, touchDown equips from and upDate sells from; a selected
     * slot keeps its index when the tab changes, so it then points at the same position in the
     * other bag.
     */
    int state;//0-2点选第几个包，0武器，1衣服，2鞋子
    /**
     * Current hero animation frame, cycling 0 to 5.
     */
    int zhenCount;
    /**
     * Set to 14 by a back press and lowered by 4 per upDate; render enlarges the button by backX
     * while moving it back by backX/2, and reaching 0 leaves the screen.
     */
    public int backX;//返回缩放
    public int selectX,selectY;//选中框位置
    /**
     * Same press cycle as backX for the sell button; reaching 0 sells the selected bag item.
     */
    public int sellX;//售卖缩放
    /**
     * Hit-tests the 6x2 bag grid of 70-pixel cells starting at x=370, top row y 140 to 210, bottom
     * row 210 to 280, returning the slot 0 to 11 or -1. Bounds are strict, so a point on a cell
     * edge matches nothing: x=450, y=250 gives slot 7 (440<450<510 in the bottom row), while x=440
     * gives -1.
     */
    public int getID(float x,float y){//根据触摸点获取id
        int id=-1;
        // Every cell is tested and the last hit would win, but the strict bounds keep cells
        // disjoint so at most one matches.
        for(int i=0;i<12;i++){
            if(i<6){
                if(x>370+70*i&&x<370+70*i+70&&y>140&&y<210){
                    id=i;
                }
            }
            else{
                if(x>370+70*(i-6)&&x<370+70*(i-6)+70&&y>210&&y<280){
                    id=i;
                }
            }
        }
        return id;
    }
    /**
     * Draws back to front in a fixed order, so later images cover earlier ones: background, tab
     * header, counters, hero panel, equipment slots, bag icons, item text, and finally the sell
     * button, selection frame and back button on top.
     */
    public void render(Canvas canvas,Paint paint){
        Tools.paintImage(canvas,bgIm,0,0,0,0,800,480,800,480,paint);
        switch(state){
            case 0:Tools.paintImage(canvas,btIm[state],370,70,0,0,130,56,150,66,paint);break;
            case 1:Tools.paintImage(canvas,btIm[state],502,70,0,0,130,56,150,66,paint);break;
            case 2:Tools.paintImage(canvas,btIm[state],634,70,0,0,130,56,150,66,paint);break;
        }
        // Prints users.gold as eight digits from right to left, starting at x=530 and stepping 20
        // left; once the value runs out zeros are drawn, so 1234 shows as 00001234 and only the
        // lowest eight digits of a larger value appear.
        int number=MC.get().users.gold;int index=530;
        for(int i=0;i<8;i++){
            int count=number%10;
            Tools.paintImage(canvas,numIm[count],index,27,0,0,20,23,20,23,paint);
            if(number/10!=0)number=number/10;
            else number=0;
            index=index-20;
        }
        // Same eight-digit printing for users.qianghua, with the last digit at x=760.
        number=MC.get().users.qianghua;index=760;
        for(int i=0;i<8;i++){
            int count=number%10;
            Tools.paintImage(canvas,numIm[count],index,27,0,0,20,23,20,23,paint);
            if(number/10!=0)number=number/10;
            else number=0;
            index=index-20;
        }
        Tools.paintImage(canvas,rwIm,20,270,0,0,267,94,267,94,paint);
        if(MC.get().users.shizhuang==0)
        Tools.paintImage(canvas,rw1Im[zhenCount],90,320-rwSZ[zhenCount], 0, 0,141,147,211,220,paint);
        else Tools.paintImage(canvas,rw2Im[zhenCount],90,320-rwSZ[zhenCount], 0, 0,141,147,211,220,paint);
        // The costume slot frame is always drawn; its icon only when shizhuang is exactly 1.
        Tools.paintImage(canvas, zbIm, 200, 80, 0, 0, 79, 78, 79, 78, paint);
        if(MC.get().users.shizhuang==1)
        Tools.paintImage(canvas,zawuIco[10],207,87,0,0,65,64,64,64,paint);
        Tools.paintImage(canvas,zbIm,20,370,0,0,79,78,79,78,paint);
        // An equipped icon is skipped when the slot is null or its id falls outside the 18 entries
        // of the icon table.
        if(MC.get().users.wuqi!=null){
            if(MC.get().users.wuqi.id>=0&&MC.get().users.wuqi.id<=17)
                Tools.paintImage(canvas,wuqiIco[MC.get().users.wuqi.id],27,377,0,0,64,64,64,64,paint);
        }
        Tools.paintImage(canvas,zbIm,120,370,0,0,79,78,79,78,paint);
        if(MC.get().users.yifu!=null){
            if(MC.get().users.yifu.id>=0&&MC.get().users.yifu.id<=17)
                Tools.paintImage(canvas,yifuIco[MC.get().users.yifu.id],127,377,0,0,64,64,64,64,paint);
        }
        Tools.paintImage(canvas,zbIm,220,370,0,0,79,78,79,78,paint);
        if(MC.get().users.xiezi!=null){
            if(MC.get().users.xiezi.id>=0&&MC.get().users.xiezi.id<=17)
                Tools.paintImage(canvas,xieziIco[MC.get().users.xiezi.id],227,377,0,0,64,64,64,64,paint);
        }
        switch(state){
            case 0:
                // Bag icons sit on a 65-pixel grid from x=374, rows at y=139 and 204, slightly
                // tighter than getID's 70-pixel hit cells.
                for(int i=0;i<12;i++){
                    if(i<6){
                        if(wuqiBao[i]!=null){
                            if(wuqiBao[i].id>=0&&wuqiBao[i].id<=17)
                                Tools.paintImage(canvas,wuqiIco[wuqiBao[i].id],374+65*i,139,0,0,64,64,64,64,paint);
                        }
                    }
                    else{
                        if(wuqiBao[i]!=null){
                            if(wuqiBao[i].id>=0&&wuqiBao[i].id<=17)
                                Tools.paintImage(canvas,wuqiIco[wuqiBao[i].id],374+65*(i-6),204,0,0,64,64,64,64,paint);
                        }
                    }
                }
                // Text for the selected bag item: pinzhi 0, 1 and 2 choose white, blue and
                // magenta, and other values keep the paint's current color. miaoshu6 is appended
                // to the first line only when qianghua is above 0, and the miaoshu3 line is left
                // out when it equals "空".
                if(selectId>=0&&selectId<=11){
                    if(wuqiBao[selectId]!=null){
                        paint.setTypeface(Typeface.SANS_SERIF);
                        paint.setTextSize(20);
                        switch(wuqiBao[selectId].pinzhi){
                            case 0:paint.setColor(Color.WHITE);break;
                            case 1:paint.setColor(0xff00A2FF);break;
                            case 2:paint.setColor(0xffFF00FF);break;
                        }
                        if(wuqiBao[selectId].qianghua>0)
                            canvas.drawText(wuqiBao[selectId].miaoshu1+"     "+wuqiBao[selectId].miaoshu6,385,300,paint);
                        else canvas.drawText(wuqiBao[selectId].miaoshu1,385,300,paint);
                        canvas.drawText(wuqiBao[selectId].miaoshu2,385,335,paint);
                        if(wuqiBao[selectId].miaoshu3.equals("空")){
                            paint.setColor(Color.WHITE);
                            // miaoshu4 is always drawn in white and indented to x=445, whatever
                            // the quality color.
                            canvas.drawText(wuqiBao[selectId].miaoshu4,445,385,paint);
                        }
                        else{
                            canvas.drawText(wuqiBao[selectId].miaoshu3,385,360,paint);
                            paint.setColor(Color.WHITE);
                            canvas.drawText(wuqiBao[selectId].miaoshu4,445,385,paint);
                        }
                        // reset restores the shared Paint so the text settings do not carry into
                        // the image draws that follow.
                        paint.reset();
                    }
                }
                break;
            case 1:
                // Unlike the weapon tab there is no id range check, so every clothing id in the
                // bag must be 0 to 17 for the yifuIco lookup to succeed.
                for(int i=0;i<12;i++){
                    if(i<6){
                        if(yifuBao[i]!=null)
                            Tools.paintImage(canvas,yifuIco[yifuBao[i].id],374+65*i,139,0,0,64,64,64,64,paint);
                    }
                    else{
                        if(yifuBao[i]!=null)
                            Tools.paintImage(canvas,yifuIco[yifuBao[i].id],374+65*(i-6),204,0,0,64,64,64,64,paint);
                    }
                }
                if(selectId>=0&&selectId<=11){
                    if(yifuBao[selectId]!=null){
                        paint.setTypeface(Typeface.SANS_SERIF);
                        paint.setTextSize(20);
                        switch(yifuBao[selectId].pinzhi){
                            case 0:paint.setColor(Color.WHITE);break;
                            case 1:paint.setColor(0xff00A2FF);break;
                            case 2:paint.setColor(0xffFF00FF);break;
                        }
                        if(yifuBao[selectId].qianghua>0)
                            canvas.drawText(yifuBao[selectId].miaoshu1+"     "+yifuBao[selectId].miaoshu6,385,300,paint);
                        else canvas.drawText(yifuBao[selectId].miaoshu1,385,300,paint);
                        canvas.drawText(yifuBao[selectId].miaoshu2,385,335,paint);
                        if(yifuBao[selectId].miaoshu3.equals("空")){
                            paint.setColor(Color.WHITE);
                            canvas.drawText(yifuBao[selectId].miaoshu4,445,385,paint);
                        }
                        else{
                            canvas.drawText(yifuBao[selectId].miaoshu3,385,360,paint);
                            paint.setColor(Color.WHITE);
                            canvas.drawText(yifuBao[selectId].miaoshu4,445,385,paint);
                        }
                        paint.reset();
                    }
                }
                break;
            case 2:
                // As with clothing, shoe ids are used to index xieziIco without a range check.
                for(int i=0;i<12;i++){
                    if(i<6){
                        if(xieziBao[i]!=null)
                            Tools.paintImage(canvas,xieziIco[xieziBao[i].id],374+65*i,139,0,0,64,64,64,64,paint);
                    }
                    else{
                        if(xieziBao[i]!=null)
                            Tools.paintImage(canvas,xieziIco[xieziBao[i].id],374+65*(i-6),204,0,0,64,64,64,64,paint);
                    }
                }
                if(selectId>=0&&selectId<=11){
                    if(xieziBao[selectId]!=null){
                        paint.setTypeface(Typeface.SANS_SERIF);
                        paint.setTextSize(20);
                        switch(xieziBao[selectId].pinzhi){
                            case 0:paint.setColor(Color.WHITE);break;
                            case 1:paint.setColor(0xff00A2FF);break;
                            case 2:paint.setColor(0xffFF00FF);break;
                        }
                        if(xieziBao[selectId].qianghua>0)
                            canvas.drawText(xieziBao[selectId].miaoshu1+"     "+xieziBao[selectId].miaoshu6,385,300,paint);
                        else canvas.drawText(xieziBao[selectId].miaoshu1,385,300,paint);
                        canvas.drawText(xieziBao[selectId].miaoshu2,385,335,paint);
                        if(xieziBao[selectId].miaoshu3.equals("空")){
                            paint.setColor(Color.WHITE);
                            canvas.drawText(xieziBao[selectId].miaoshu4,445,385,paint);
                        }
                        else{
                            canvas.drawText(xieziBao[selectId].miaoshu3,385,360,paint);
                            paint.setColor(Color.WHITE);
                            canvas.drawText(xieziBao[selectId].miaoshu4,445,385,paint);
                        }
                        paint.reset();
                    }
                }
                break;
        }
        // Details of an equipped item, shown when its slot is selected; unlike the bag text,
        // miaoshu4 keeps the quality color and starts at x=385.
        if(selectId==-2){
            if(MC.get().users.wuqi!=null){
                paint.setTypeface(Typeface.SANS_SERIF);
                paint.setTextSize(20);
                switch(MC.get().users.wuqi.pinzhi){
                    case 0:paint.setColor(Color.WHITE);break;
                    case 1:paint.setColor(0xff00A2FF);break;
                    case 2:paint.setColor(0xffFF00FF);break;
                }
                if(MC.get().users.wuqi.qianghua>0)
                    canvas.drawText(MC.get().users.wuqi.miaoshu1+"     "+MC.get().users.wuqi.miaoshu6,385,300,paint);
                else canvas.drawText(MC.get().users.wuqi.miaoshu1,385,300,paint);
                canvas.drawText(MC.get().users.wuqi.miaoshu2,385,335,paint);
                if(MC.get().users.wuqi.miaoshu3.equals("空")){
                    canvas.drawText(MC.get().users.wuqi.miaoshu4,385,385,paint);
                }
                else{
                    canvas.drawText(MC.get().users.wuqi.miaoshu3,385,360,paint);
                    canvas.drawText(MC.get().users.wuqi.miaoshu4,385,385,paint);
                }
                paint.reset();
            }
        }
        else if(selectId==-3){
            if(MC.get().users.yifu!=null){
                paint.setTypeface(Typeface.SANS_SERIF);
                paint.setTextSize(20);
                switch(MC.get().users.yifu.pinzhi){
                    case 0:paint.setColor(Color.WHITE);break;
                    case 1:paint.setColor(0xff00A2FF);break;
                    case 2:paint.setColor(0xffFF00FF);break;
                }
                if(MC.get().users.yifu.qianghua>0)
                    canvas.drawText(MC.get().users.yifu.miaoshu1+"     "+MC.get().users.yifu.miaoshu6,385,300,paint);
                else canvas.drawText(MC.get().users.yifu.miaoshu1,385,300,paint);
                canvas.drawText(MC.get().users.yifu.miaoshu2,385,335,paint);
                if(MC.get().users.yifu.miaoshu3.equals("空")){
                    canvas.drawText(MC.get().users.yifu.miaoshu4,385,385,paint);
                }
                else{
                    canvas.drawText(MC.get().users.yifu.miaoshu3,385,360,paint);
                    canvas.drawText(MC.get().users.yifu.miaoshu4,385,385,paint);
                }
                paint.reset();
            }
        }
        else if(selectId==-4){
            if(MC.get().users.xiezi!=null){
                paint.setTypeface(Typeface.SANS_SERIF);
                paint.setTextSize(20);
                switch(MC.get().users.xiezi.pinzhi){
                    case 0:paint.setColor(Color.WHITE);break;
                    case 1:paint.setColor(0xff00A2FF);break;
                    case 2:paint.setColor(0xffFF00FF);break;
                }
                if(MC.get().users.xiezi.qianghua>0)
                    canvas.drawText(MC.get().users.xiezi.miaoshu1+"     "+MC.get().users.xiezi.miaoshu6,385,300,paint);
                else canvas.drawText(MC.get().users.xiezi.miaoshu1,385,300,paint);
                canvas.drawText(MC.get().users.xiezi.miaoshu2,385,335,paint);
                if(MC.get().users.xiezi.miaoshu3.equals("空")){
                    canvas.drawText(MC.get().users.xiezi.miaoshu4,385,385,paint);
                }
                else{
                    canvas.drawText(MC.get().users.xiezi.miaoshu3,385,360,paint);
                    canvas.drawText(MC.get().users.xiezi.miaoshu4,385,385,paint);
                }
                paint.reset();
            }
        }
        // The last two size arguments grow by sellX while x and y drop by sellX/2, so the growth
        // is split evenly around the resting position.
        Tools.paintImage(canvas,sellIm,700-sellX/2,320-sellX/2,0,0,68,69,68+sellX,69+sellX,paint);
        // Selection frame at the position upDate derives from selectId.
        Tools.paintImage(canvas,xuanIm,selectX,selectY,0,0,65,64,65,64,paint);
        Tools.paintImage(canvas, backIm, 20-backX/2, 20-backX/2, 0, 0, 71,71,71+backX, 71+backX, paint);
        
    
    }
    /**
     * A grid hit first updates selectId, then the else-if chain tests the same point and the first
     * matching button region wins; none of those regions overlap the grid's y range of 140 to 280.
     */
    public void touchDown(float x, float y){
        int getId=getID(x, y);
        if(getId>=0&&getId<=11)selectId=getId;
        // Detail button: sets canvasIndex to 322 only when the current selection, a bag slot or an
        // equipment slot, holds an item.
        if(x>370&&x<495&&y>405&&y<460){
            MC.get().touchButton(0);
            if(selectId>=0&&selectId<=11){
                switch(state){
                    case 0:if(wuqiBao[selectId]!=null){
                        MC.get().canvasIndex=322;
                    }break;
                    case 1:if(yifuBao[selectId]!=null){
                        MC.get().canvasIndex=322;
                    }break;
                    case 2:if(xieziBao[selectId]!=null){
                        MC.get().canvasIndex=322;
                    }break;
                }
            }
            else if(selectId==-2){
                if(MC.get().users.wuqi!=null){
                    MC.get().canvasIndex=322;
                }
            }
            else if(selectId==-3){
                if(MC.get().users.yifu!=null){
                    MC.get().canvasIndex=322;
                }
            }
            else if(selectId==-4){
                if(MC.get().users.xiezi!=null){
                    MC.get().canvasIndex=322;
                }
            }
        }
        else if(x>510&&x<630&&y>405&&y<460){
            MC.get().touchButton(0);
            switch(state){
                case 0:
                    if(selectId>=0){
                        if(wuqiBao[selectId]!=null){
                            if(MC.get().users.wuqi!=null){
                                // Row 0 of skill_short goes with weapons (1 clothing, 2 shoes);
                                // each of its three entries holding the outgoing item's skill1 is
                                // set to -1 before that skill is removed.
                                for(int i=0;i<3;i++){//先去掉技能衣橱
                                    if(MC.get().users.skill_short[0][i]==MC.get().users.wuqi.skill1){
                                        MC.get().users.skill_short[0][i]=-1;
                                    }
                                }
                                // Order matters: the old item is kept in pro before users.wuqi is
                                // overwritten so it can go back into the same bag slot, and
                                // rdSkill reads the old skill1 before the swap while addSkill
                                // reads the new one after it.
                                WuQi pro=MC.get().users.wuqi;
        						MC.get().users.rdSkill(MC.get().users.wuqi.skill1);//去除技能
                                MC.get().users.wuqi=wuqiBao[selectId];//替换
        						MC.get().users.addSkill(MC.get().users.wuqi.skill1);//增加技能
                                wuqiBao[selectId]=pro;//把替换的放进去
                        		// loadOwnSkill runs after the skill changes so it sees the final
                        		// set.
                        		MC.get().users.loadOwnSkill();//重新载入拥有技能
                            }
                            else{
                                // With nothing equipped, the item moves straight onto the hero and
                                // its bag slot is emptied.
                                MC.get().users.wuqi=wuqiBao[selectId];
        						MC.get().users.addSkill(MC.get().users.wuqi.skill1);//增加技能
                        		MC.get().users.addSkill( wuqiBao[selectId].skill1);//增加技能
                        		MC.get().users.loadOwnSkill();//重新载入拥有技能
                                wuqiBao[selectId]=null;
                            }
                            // loadShuxing recalculates from the current level once the new
                            // equipment is in place.
                            MC.get().users.loadShuxing(MC.get().users.level);
                        }
                    }break;
                case 1:
                    if(selectId>=0){
                        if(yifuBao[selectId]!=null){
                            if(MC.get().users.yifu!=null){
                                for(int i=0;i<3;i++){//先去掉技能衣橱
                                    if(MC.get().users.skill_short[1][i]==MC.get().users.yifu.skill1){
                                        MC.get().users.skill_short[1][i]=-1;
                                    }
                                }
                                Yifu pro=MC.get().users.yifu;
        						MC.get().users.rdSkill(MC.get().users.yifu.skill1);//去除技能
                                MC.get().users.yifu=yifuBao[selectId];//替换
        						MC.get().users.addSkill(MC.get().users.yifu.skill1);//增加技能
                                yifuBao[selectId]=pro;//把替换的放进去
                        		MC.get().users.loadOwnSkill();//重新载入拥有技能
                            }
                            else{
                                MC.get().users.yifu=yifuBao[selectId];
        						MC.get().users.addSkill(yifuBao[selectId].skill1);//增加技能
                        		MC.get().users.loadOwnSkill();//重新载入拥有技能
                                yifuBao[selectId]=null;
                            }
                            MC.get().users.loadShuxing(MC.get().users.level);
                        }
                    }break;
                case 2:
                    if(selectId>=0){
                        if(xieziBao[selectId]!=null){
                            if(MC.get().users.xiezi!=null){
                                for(int i=0;i<3;i++){//先去掉技能衣橱
                                    if(MC.get().users.skill_short[2][i]==MC.get().users.xiezi.skill1){
                                        MC.get().users.skill_short[2][i]=-1;
                                    }
                                }
                                XieZi pro=MC.get().users.xiezi;
        						MC.get().users.rdSkill(MC.get().users.xiezi.skill1);//去除技能
                                MC.get().users.xiezi=xieziBao[selectId];//替换
        						MC.get().users.addSkill(MC.get().users.xiezi.skill1);//增加技能
                                xieziBao[selectId]=pro;//把替换的放进去
                        		MC.get().users.loadOwnSkill();//重新载入拥有技能
                            }
                            else{
                                MC.get().users.xiezi=xieziBao[selectId];
        						MC.get().users.addSkill(xieziBao[selectId].skill1);//增加技能
                        		MC.get().users.loadOwnSkill();//重新载入拥有技能
                                xieziBao[selectId]=null;
                            }
                            MC.get().users.loadShuxing(MC.get().users.level);
                        }
                    }break;
            }
            // saveAll runs after every equip press, whether or not anything changed.
            MC.get().saveAll();
        }
        else if(x>650&&x<770&&y>405&&y<460){
            MC.get().touchButton(0);
            // Compacts the bag shown on the current tab.
            zhengli(state);
        }
        else if(x>20&&x<100&&y>370&&y<450){
            selectId=-2;
        }
        else if(x>120&&x<200&&y>370&&y<450){
            selectId=-3;
        }
        else if(x>220&&x<300&&y>370&&y<450){
            selectId=-4;
        }
        else if(x>20&&x<91&&y>20&&y<91){
            MC.get().touchButton(0);
            backX=14;
        }
        else if(x>700&&x<770&&y>320&&y<390){
            MC.get().touchButton(0);
            sellX=14;
        }
        else if(x>375&&x<505&&y>75&&y<130){
            MC.get().touchButton(0);
            state=0;
        }
        else if(x>507&&x<637&&y>75&&y<130){
            MC.get().touchButton(0);
            state=1;
        }
        else if(x>639&&x<760&&y>75&&y<130){
            MC.get().touchButton(0);
            state=2;
        }
        
    }
    /**
     * Empty: presses are handled in touchDown and completed in upDate.
     */
    public void touchMove(float x, float y){

    }
    public void touchUp(float x, float y){
    	
    }
    /**
     * Called once per tick: advances the hero animation, finishes pending back and sell presses,
     * and moves the selection frame.
     */
    public void upDate(){
        pinlv++;
        // zhenCount advances on every third call, so each of the six frames lasts three ticks and
        // a full cycle takes 18.
        if(pinlv%3==0){
            zhenCount++;
            if(zhenCount>5)zhenCount=0;
        }
        // From 14 the value goes 10, 6, 2, -2, so on the fourth tick it is clamped to 0 and
        // canvasIndex becomes 22.
        if(backX>0){
            backX-=4;
            if(backX<=0){
                backX=0;
                MC.get().canvasIndex=22;
            }
        }
        // Same four-tick countdown; at 0 the selected item of the current tab adds its sell value
        // to users.gold and its slot is cleared, while an empty slot or an equipment selection
        // sells nothing.
        if(sellX>0){
            sellX-=4;
            if(sellX<=0){
                sellX=0;
                switch(state){
                    case 0:if(selectId>=0&&selectId<=11){
                        if(wuqiBao[selectId]!=null){
                            MC.get().users.gold+=wuqiBao[selectId].sell;
                            wuqiBao[selectId]=null;
                        }
                    }break;
                    case 1:if(selectId>=0&&selectId<=11){
                        if(yifuBao[selectId]!=null){
                            MC.get().users.gold+=yifuBao[selectId].sell;
                            yifuBao[selectId]=null;
                        }
                    }break;
                    case 2:if(selectId>=0&&selectId<=11){
                        if(xieziBao[selectId]!=null){
                            MC.get().users.gold+=xieziBao[selectId].sell;
                            xieziBao[selectId]=null;
                        }
                    }break;
                }
            }
            // saveAll sits inside the sellX>0 block, so it runs on each countdown tick, not only
            // the last.
            MC.get().saveAll();
        }
        // Maps selectId to the selection frame's top-left corner from a fixed table of x values;
        // any other value, such as -1, leaves the frame where it was.
        switch(selectId){
            case -4:selectX=227;selectY=377;break;
            case -3:selectX=127;selectY=377;break;
            case -2:selectX=27;selectY=377;break;
            case 0:selectX=370;selectY=140;break;
            case 1:selectX=440;selectY=140;break;
            case 2:selectX=500;selectY=140;break;
            case 3:selectX=570;selectY=140;break;
            case 4:selectX=635;selectY=140;break;
            case 5:selectX=700;selectY=140;break;
            case 6:selectX=370;selectY=203;break;
            case 7:selectX=440;selectY=203;break;
            case 8:selectX=500;selectY=203;break;
            case 9:selectX=570;selectY=203;break;
            case 10:selectX=635;selectY=203;break;
            case 11:selectX=700;selectY=203;break;
        }
    }
    /**
     * Compacts bag t (0 weapons, 1 clothing, 2 shoes, other values ignored) toward slot 0 while
     * keeping item order: all items move into the scratch list, then refill the lowest slots, so
     * [A, null, B, null, ...] becomes [A, B, null, ...].
     */
    public void zhengli(int t){
        switch(t){
            case 0:for(int i=0;i<12;i++){
                        if(wuqiBao[i]!=null){
                            zl.add(wuqiBao[i]);
                            wuqiBao[i]=null;
                        }
                   }
                   // Every slot is null after the first loop and the list holds at most 12 items,
                   // so it always ends empty; remove(0) takes items in the order they were
                   // gathered.
                   for(int i=0;i<12;i++){
                        if(wuqiBao[i]==null&&zl.size()>0){
                            wuqiBao[i]=zl.get(0);
                            zl.remove(0);
                        }
                   };break;
            case 1:for(int i=0;i<12;i++){
                        if(yifuBao[i]!=null){
                            yf.add(yifuBao[i]);
                            yifuBao[i]=null;
                        }
                   }
                   for(int i=0;i<12;i++){
                        if(yifuBao[i]==null&&yf.size()>0){
                            yifuBao[i]=yf.get(0);
                            yf.remove(0);
                        }
                   };break;
            case 2:for(int i=0;i<12;i++){
                        if(xieziBao[i]!=null){
                            xz.add(xieziBao[i]);
                            xieziBao[i]=null;
                        }
                   }
                   for(int i=0;i<12;i++){
                        if(xieziBao[i]==null&&xz.size()>0){
                            xieziBao[i]=xz.get(0);
                            xz.remove(0);
                        }
                   };break;
        }
    }
}
