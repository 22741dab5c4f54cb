/*
 * Drives one boss enemy through a per-tick state machine: upDate fades it in, walks it to its post
 * near x 1000, y 300, and holds it there while counting down the summon cooldown, then charges
 * left spawning effects before returning. beatt subtracts damage, and when health runs out it
 * switches to the dying state, whose fade-out ends in destroy, which hands out experience and
 * drops. att tests the facing-dependent attack box built by setR against the hero or a companion.
 * setbiaoqing and render share biaoqingT, bqX and say to show a speech bubble for 30 frames.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_20 extends  NPC {
	public static final int NPC_STAND  = 0;//站立
	public static final int NPC_MOVE   = 1;//移动
	public static final int NPC_ATT	   = 2;//攻击
	public static final int NPC_BEATT  = 3;//被攻击
	public static final int NPC_DIE	   = 4;//死亡

	public static final int NPC_XUAN  = 5;//眩晕
	public static final int NPC_SKILL1  = 6;//攻击
	public static final int NPC_SKILL2  = 7;//攻击
	public static final int NPC_SKILL3  = 8;//技能攻击

	public static final int NPC_SHUA  = -1;//刷出


	String say = ""; //对话的内容
	int bqX;
	int biaoqingT;//表情显示的时间
	int alp;
	int zhaohuanS; //随机召唤的类型
	int skill1Code; //技能一CD
	int skill2Code;//技能二CD
	/**
	 * Tick counter shared by the stand and charge states; each switch between them resets it to 0.
	 */
	int t;
	int tmax = 0;
	int vz;
	int biaoqingId;
	int fiCount;
	int dieB;
	public BOSS_GAI_20(float x,float y,float z,int level) {
		super(x,y,z,level);
		exp = 100;
		name = "邪恶暴龙王";
		txId = 18;	//头像
		attCode = 10;//攻击霸体时间
		alp = 0;
		state = NPC_SHUA;
		nIm = MC.get().npcm.longIm;
		// For example, level 3 gives 12000 health and, below, an attack of 520.
		bloodMax  = this.level * 4000;//血量上限
		blood = bloodMax;//当前血量
		dieB = bloodMax/2;//进入下一轮的血量
		nr = new Rect();
		nrAtt = new Rect();
		setR();
		yingzhi = 0;
		speed = 12;
	    att = this.level * 40 + 400;//攻击力
		isBoss = true;
		skill1Code = 100;
		skill2Code = 50;

		chuxueCount = 0;
		chuxueAtt = 0;
		jiansuCount = 0;
		// One anchor offset pair per animation frame; the frame indices upDate sets run from 0 to
		// 19, matching these 20 rows.
		pd = new int[][]{
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0},
				{0,0}
		};

	}

	public void getTarget(){
	}



	public void	isAtt() {

	}

	public void rdChouhen(){

	}

	public void panduan(){

	}

	public void setR(){
		// The body box is 100 pixels wide around x, shifted into screen space by the camera offset
		// cx_2.
		nr.set((int)x - 50 - MC.get().cx_2,(int)y - 110,(int)x + 50 - MC.get().cx_2,(int)y - MC.get().cy);

		// The attack box reaches 80 pixels left of x when facing left, or 100 pixels right of x
		// when facing right.
		if(isRight == false){
			nrAtt.set((int)x - 80 - MC.get().cx_2,(int)y - 80,(int)x  - MC.get().cx_2,(int)y - MC.get().cy);
		}else{
			nrAtt.set((int)x - MC.get().cx_2,(int)y - 80,(int)x + 100 - MC.get().cx_2,(int)y - MC.get().cy);
		}
	}

	public void jianCD(){
		// Runs once per standing tick at the post, so the first summon comes after 100 such ticks
		// and later ones 500 apart.
		skill1Code--;

		if(skill1Code <= 0){
			// Counts occupied slots in the shared NPC array to cap how many enemies are on the
			// field.
			int cout = 0;
			for(int i=0;i<MC.get().npcm.npc.length;i++){
				if(MC.get().npcm.npc[i] != null){
					cout++;
				}
			}
			if(cout < 2){
				if(state != NPC_MOVE) zhaohuanS = Tools.getRandom(1,2);
			}else{
				// 8 matches no case below, so nothing is summoned; the cooldown stays at or below
				// zero and the count is retried next tick.
				zhaohuanS = 8;
			}

            switch (zhaohuanS) {
                case 1:
                    setbiaoqing(0, "出来吧~我的魔法侍从~");
                    // Spawns the chosen minion at x 800 with a random depth between 280 and 330.
                    MC.get().npcm.createNPC(-102, 800, (float) Tools.getRandom(280, 330), 0, 20);
                    skill1Code = 500;
                    break;
                case 2:
                    setbiaoqing(0, "我的魔法女王们~出来吧");
                    MC.get().npcm.createNPC(-119, 800, (float) Tools.getRandom(280, 330), 0, 20);
                    skill1Code = 500;
                    break;
            }

		}


	}


	public void skills() {

}

	@Override
	public void att(int code,int yz){//点数
		// mubiao 0 aims at the hero; any other value aims at the companion apc, which is skipped
		// when absent.
		if(mubiao == 0){//---------------------------------给主角扣血，伤害
			if(Tools.rectToRect(nrAtt,MC.get().hero.heroR,yz)){//是否相交
				MC.get().hero.beAtt(0,code, 3, 0, 0, 0);
		}

		}else{//-------------------------------------给同伴扣血，伤害
			if(MC.get().npcm.apc != null){
				if(Tools.rectToRect(nrAtt,MC.get().npcm.apc.nr,yz)){//是否相交
					MC.get().npcm.apc.beatt(0,code,3, 0, 0, 0,false,0,0,0,0);
				}
			}

			}
		}







	@Override
	public void beatt(int bId,int hurt,int yz,int jsX,int jsY,int jstime,boolean isbaoji,int jsT,int jsS,int cxc,int cxa) {//所属ID 伤害点数 硬直 击飞x 击飞y 未使用 未使用 未使用 减速时间 出血次数 出血伤害

        // Hits are ignored while fading in or dying, so death cannot be triggered twice.
        if(state == NPC_DIE || state == NPC_SHUA) return;
        // bId picks the hit effect spawned at the boss; other ids add no effect but still deal
        // damage.
        switch (bId) {//普通攻击
            case 0:
                if (MC.get().hero.isRight == true) {
                    MC.get().txm.createTX(4, x + 70, y + 20, z, false);
                } else {
                    MC.get().txm.createTX(4, x + 110, y + 20, z, false);
                }
                break;

            case 1:   //暴风雨
                if (MC.get().hero.isRight == true) {
                    MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
                } else {
                    MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
                }
                break;

            case 2:   //横向爆炸
                if (MC.get().hero.isRight == true) {
                    MC.get().txm.createTX(400, x + 90, y + 20, z, false);
                } else {
                    MC.get().txm.createTX(400, x + 90, y + 20, z, false);
                }
                break;
            default:
                break;
        }
        // Health before the hit is passed with the new value to the health bar at the end.
        int blood1 = blood;
        blood -= hurt;
        MC.get().dxm.create(0, x, y - 200, z, hurt);
        // Alpha is set to full so the NPC_DIE fade in upDate starts at 255 and reaches 0 after 13
        // ticks.
        if (blood <= 0) {
            MC.get().monSound(14);
            MC.get().setJS(100, (int) x, (int) y);
            setbiaoqing(0, "呃....");
            if (state != NPC_DIE) {
                state = NPC_DIE;
            }
            alp = 255;
            fi = 0;
        } else {
            //播放怪被攻击声音
            MC.get().monSound(13);
            // Slow and bleed values only grow here, so a weaker hit does not shorten a stronger
            // effect already applied.
            if (jsS > jiansuCount) {
                jiansuCount = jsS;
            }
            if (cxc>chuxueCount){
                chuxueCount = cxc;
            }

			if(cxa>chuxueAtt){
				chuxueAtt = cxa;
			}
            // Knockback moves the boss directly, and yingzhi takes the hit's stagger time.
            x += jsX;
            y += jsY;
            yingzhi = yz;
            }

        MC.get().comb.addComb();
        MC.get().xt.getBlood(blood,blood1,bloodMax,txId,name);
    }



	@Override
	public void destroy() {
		isOver = true;//移除怪物
		MC.get().users.addEXP(exp);//掉经验
			// Five drops are scattered within about 50 pixels either side of x and up to 30 pixels
			// above y+15.
			MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 29, 2, 100);
			MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 29, 2, 100);
			MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 29, 2, 100);
			MC.get().wm.getDiaoluo(3, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 5600, 2, 100);
			MC.get().wm.getDiaoluo(4, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 10, 2, 100);


	}

	public void move(){

	}

	public void setbiaoqing(int biaoqingId,String say){
		// A new line is accepted only when no bubble is showing; calls made during the 30 frames
		// are dropped.
		if(biaoqingT<=0){
			biaoqingT = 30;
			// render lowers bqX by 6 per frame, so the bubble slides up from 20 pixels below its
			// resting place.
			bqX = 20;
			MC.get().npcm.bq.setBiaoQing(biaoqingId);
			this.say = say;
		}
	}

	@Override
	public void	upDate() {
		xianzhi();
		// Boxes are rebuilt from the position at the start of the tick, before this tick's
		// movement.
		setR();

		switch (state) {
            case NPC_SHUA:
                // Fades in by 20 alpha per tick, reaching full after 13 ticks, then greets and
                // stands.
                alp += 20;
                if (alp >= 255) {
                    alp = 255;
                    state = NPC_STAND;
                    setbiaoqing(1, "你的旅途到终点了！凡人！！");
                    fi = 0;
                }
                break;
            case NPC_STAND:
                fi++;
                if (fi > 11) {
                    fi = 0;
                }

                // Walks right and down until it reaches the post at x 1000, y 300; the stand timer
                // and cooldown only run there.
                if (x < 1000) {
                    x += speed;
                }
                if (y < 300) {
                    y += speed / 2;
                }
                if (x>=1000&&y>=300){
                    t++;
                    jianCD();
                    if (t > 300)//站立的时间
                    {
                        state = NPC_MOVE;
                        // Charge frames start at 12; fi is held at 16 for ticks 1 to 39, then
                        // climbs to 20 by tick 43, so the charge lasts 43 ticks and moves the boss
                        // 516 pixels left at speed 12.
                        fi = 12;
                        t = 0;
                    }
                }
                break;
            case NPC_MOVE:
                t++;
                fi++;
                if (t < 40) {
                    if (fi > 16) {
                        fi = 16;
                    }
                    // Every 8 ticks during the first 39, two effects are placed at the boss's x,
                    // at depths 200 and 500.
                    if (t % 8 == 0) {
                        MC.get().txm.createTX(-200, x, 200, 2, isRight);
                        MC.get().txm.createTX(-200, x, 500, 2, isRight);
                    }
                }

                if (fi > 19) {
                    state = NPC_STAND;
                    fi = 0;
                    t = 0;
                }

                x -= speed;
                break;
            case NPC_DIE:
                fi = 0;
                alp -= 20;
                if (alp <= 0) {
                    alp = 0;
                    destroy();
                }
                break;
            case NPC_SKILL1:
                // Loops frames 0 to 11, the same as standing.
                fi++;
                if (fi > 11) {
                    fi = 0;
                }
                break;

        }
	}

	@Override
	public void	render(Canvas canvas,Paint paint) {
		paint.reset();
		// alp drives both the fade-in and the fade-out, and ccf tints the boss while it is slowed.
		paint.setAlpha(alp);
		if(jiansuCount > 0){
			paint.setColorFilter(ccf);
		}
		// The frame is anchored at its bottom centre, adjusted by pd, and drawn at 1.8 times its
		// size.
		Tools.paintAll(canvas, nIm[fi], x- MC.get().cx_2, y + 30 - MC.get().cy, z,
				nIm[fi].getWidth()/2 - pd[fi][0], nIm[fi].getHeight() - pd[fi][1], 1.8f, isRight, 0, paint);

		if(biaoqingT > 0){
			biaoqingT --;
			// bqX goes 20, 14, 8, 2, -4, then is clamped to 0.
			if(bqX <= 0){
				bqX = 0;
			}else{
				bqX -= 6;
			}

			if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null){//画气泡对话
				// The bubble and text are centred on x assuming about 30 pixels per character; a
				// 10-character line shifts both 150 pixels left.
				Tools.paintImage(canvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],x - (say.length()*30)/2 - 40 - MC.get().cx_2, y - 255 + bqX - MC.get().cy, 0, 0, 42,42,42,42, paint);
				paint.setTextSize(30);
				paint.setColor(0xffffffff);
				canvas.drawText(say,x - (say.length()*30)/2 + 10  - MC.get().cx_2, y - 240 + bqX - MC.get().cy, paint);//画对话文字
				// Resetting here stops the white colour and text size from carrying into later
				// drawing with this paint.
				paint.reset();
			}
		}


		paint.reset();
	}
}
