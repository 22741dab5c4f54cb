/*
 * A boss enemy whose upDate runs the cooldowns, target choice, slow and bleed ticks, and then a
 * state machine: spawn fade-in, stand, move, attack, stun, hit, two skills and death fade-out.
 * beatt applies incoming damage, hit effects and status effects, and it can interrupt any state
 * except skill one. setR rebuilds the body and attack rectangles from position and facing before
 * the state logic tests them. render draws frame fi at alpha alp, with a slow tint, a stun icon
 * and a speech bubble started by setbiaoqing. When death finishes fading, destroy grants
 * experience and scatters drops.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_17 extends NPC {
    //状态
    public static final int NPC_DIE     =    4;        //死亡
    /**
     * Values stored in state; beatt ignores every hit while the state is NPC_SHUA or NPC_DIE.
     */
    public static final int NPC_STAND   =    0;          //站立
    public static final int NPC_MOVE    =    1;          //移动
    public static final int NPC_ATT     =    2;          //攻击
    public static final int NPC_BEATT   =    3;          //受击
    public static final int NPC_XUAN    =    5;          //眩晕
    public static final int NPC_SHUA    =    -1;          //刷怪

    /**
     * jianCD switches to NPC_SKILL1 once skill1Code goes negative; while in it, hits still deal
     * damage but never switch to NPC_BEATT.
     */
    public static final int NPC_SKILL1    =    6;          //技能1
    public static final int NPC_SKILL2    =    7;          //技能2

    /**
     * Drops by one per update; starting from 100 it reaches -1 after 101 updates, which triggers
     * skill one and resets it to 100.
     */
    int skill1Code;
    /**
     * Counts down only outside skill one; reaching zero resets it to 100 and moves fi to 18
     * without changing state.
     */
    int skill2Code;
    /**
     * Stun updates left in NPC_XUAN; at zero the boss returns to standing.
     */
    int yunCount;
    /**
     * say is the bubble text, biaoqingT the render calls left for the bubble, and bqX its vertical
     * offset, which slides from 20 toward 0.
     */
    String say="";int biaoqingT, bqX, biaoqingId;
    /**
     * t times the current state and is shared by stand, move and skill one; fiCount gates how
     * often the frame advances.
     */
    int t, fiCount;
    /**
     * vz is the z velocity while knocked into the air; alp is the paint alpha, 0 to 255.
     */
    int vz, alp;
    int tmax;

    /**
     * Stats scale with level: at level 2 bloodMax is 6000 and att is 240. The boss starts
     * invisible in NPC_SHUA so it fades in, and attCode 10 delays its first attack; nr and nrAtt
     * are allocated before setR fills them.
     */
    public BOSS_GAI_17(float x, float y, float z, int level) {
        super(x, y, z, level);
        exp= 100;
        name="风暴女王（领主）";
        txId=11;
        attCode=10;
        alp=0;
        state=NPC_SHUA;
        nIm=MC.get().npcm.nIm12_2;
        bloodMax=3000*this.level;
        blood=bloodMax; //血
        nr=new Rect();
        nrAtt=new Rect();
        setR();

        yingzhi=0;//受击硬直
        speed=4; //移动速度
        att=200+20*this.level;
        isBoss=true;
        chuxueCount=0;
        chuxueAtt=0;
        jiansuCount=0;
        // Per-frame draw offsets subtracted from the anchor, one row for each frame 0..22 that
        // render allows.
        pd = new int[][] {
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0,},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
        };
    }

    /**
     * @param dx   击退
     */
    @Override
    public void beatt(int type, int att, int yingzhi, int dx, int dy, int vz, boolean bj, int addE, int jian, int chuxue, int att2) {
        if (state == NPC_DIE || state == NPC_SHUA) return;

        // type picks the hit effect; type 3, used by bleed ticks, draws none.
        switch (type) {
            case 0:
                if (MC.get().hero.isRight)
                    MC.get().txm.createTX(4, x + 70, y + 20, z, false);
                else
                    MC.get().txm.createTX(4, x + 110, y + 20, z, false);
                break;
            case 1:
                if (MC.get().hero.isRight)
                    MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
                else
                    MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
                break;
            case 2:
                if (MC.get().hero.isRight)
                    MC.get().txm.createTX(400, x + 90, y + 20, z, false);
                else
                    MC.get().txm.createTX(400, x + 90, y + 20, z, false);
                break;
        }

        // Keeps the pre-hit health so the health bar can show the loss.
        int shuxue = blood;
        blood -= att;
        MC.get().dxm.create(0, x, y - 200, z, att);
        // Alpha is set to full here so the NPC_DIE fade starts from 255.
        if (blood <= 0) {
            MC.get().monSound(5);
            //npc死亡极速
            MC.get().setJS(100, (int) x, (int) y);
            state = NPC_DIE;
            alp=255;
            fi = 22;
        } else {

            // Only hits with yingzhi above zero stagger, so bleed ticks that pass 0 never
            // interrupt.
            if (state != NPC_SKILL1) {
                if (yingzhi > 0) {
                    MC.get().monSound(4);
                    state = NPC_BEATT;
                    fi = 22;
                }
            }

            // Slow, bleed duration and bleed damage keep the larger of the old and new values
            // instead of stacking.
            if(jian>jiansuCount)
                jiansuCount=jian;

            if(chuxue>chuxueCount)
                chuxueCount=chuxue;

            if(att2>chuxueAtt)
                chuxueAtt=att2;

            // Knockback and lift apply even when no stagger follows.
            this.x += dx;
            this.y += dy;
            this.vz = vz;
            z += this.vz;
            this.yingzhi = yingzhi;
        }

        // Combo and health bar update on every accepted hit, the killing one included.
        MC.get().comb.addComb();
        MC.get().xt.getBlood(blood, shuxue, bloodMax, txId, name);
    }

    @Override
    public void upDate() {
        // jianCD can switch to skill one before the switch below runs, and getTarget sets mubiao
        // for panduan, isAtt and att.
        xianzhi();
        jianCD();
        getTarget();

        // Slow makes frames advance every 4 updates instead of every 2, because the gates use
        // jiansuV+2.
        if(jiansuCount>0){
            jiansuCount--;
            jiansuV=2;
        }else{
            jiansuV=0;
        }

        // A count of 30 ticks at 20, 10 and 0, dealing chuxueAtt three times; passing chuxue 0
        // never extends the bleed.
        if(chuxueCount>0){
            chuxueCount--;
            if(chuxueCount%10==0){
                if(blood<=0){
                    if(state!=NPC_DIE){
                        state=NPC_DIE;
                    }
                }else{
                    beatt(3,chuxueAtt,0,0,0,0,false,0,0,0,chuxueAtt);
                }
            }
        }

        // Rectangles are rebuilt after any knockback so that isAtt and att test current positions.
        setR();

        switch (state) {
            // Alpha rises by 20 per update, so 0 reaches full after 13 updates; the boss then
            // stands and speaks.
            case NPC_SHUA:
                alp+=20;
                if(alp>=255){
                    alp=255;
                    state=NPC_STAND;
                    fi=0;
                    setbiaoqing(1, "风啊~带我一程吧~~");
                }
                break;
            // Fading from 255 by 20 reaches zero after 13 updates, and destroy then runs.
            case NPC_DIE:
                fi=22;
                alp-=20;
                if(alp<=0){
                    alp=0;
                    destroy();
                }
                break;
            // Loops frames 0..3 and switches to moving at frame 4 once t passes 30.
            case NPC_STAND:
                fiCount++;
                if (fiCount % (jiansuV+2) == 0) {
                    fi++;
                    if (fi > 3)
                        fi = 0;
                }

                t++;
                if (t > 30) {
                    t = 0;
                    state = NPC_MOVE;
                    fi = 4;
                }

                skills();
                break;
            case NPC_MOVE:
                // isAtt or skills may change state, so movement is skipped in that update.
                panduan();
                isAtt();
                skills();
                if(state!=NPC_MOVE){
                    break;
                }

                // While slowed, each velocity component becomes ±1 with its sign kept.
                if(jiansuCount>0){
                    if(vx>0)
                        vx=1;
                    else if(vx<0)
                        vx=-1;

                    if(vy>0)
                        vy=1;
                    else if(vy<0)
                        vy=-1;
                }
                move();

                // Returning to stand seeds t with a random 0..20, so the next stand phase is
                // shorter by that amount.
                t++;
                if (t > 30) {
                    t = Tools.getRandom(0, 20);
                    state = NPC_STAND;
                    fi = 0;
                }

                // Walk frames run 4..11.
                fiCount++;
                if (fiCount % (jiansuV+2) == 0) {
                    fi++;
                    if (fi > 11) {
                        fi = 4;
                    }
                }
                break;
            // Damage lands once, when fi becomes 14, with a reach margin of 50; after frame 17 the
            // next attack waits for 20 more in-range updates.
            case NPC_ATT:
                fiCount++;
                if (fiCount % (jiansuV+2) == 0) {
                    fi++;
                    if(fi==14){
                        att(att,50);
                    }
                }

                if (fi > 17) {
                    state = NPC_STAND;
                    attCode = 20;
                    fi = 0;
                }
                break;
            // Stun frames advance every 2 updates and ignore slow; yunCount is set outside this
            // class.
            case NPC_XUAN:
                fiCount++;
                if (fiCount % 2 == 0) {
                    fi++;
                    if (fi > 7)
                        fi = 0;
                }

                yunCount--;
                if (yunCount <= 0) {
                    yunCount = 0;
                    state = NPC_STAND;
                    fi = 0;
                }
                break;
            // Negative z is airborne: vz grows by 4 per update like gravity, and the stagger only
            // counts down after landing.
            case NPC_BEATT:
                fi = 22;
                if (z < 0) {
                    z += vz;
                    vz += 4;
                } else {
                    z = 0;
                    yingzhi--;

                    if (yingzhi <= 0) {
                        yingzhi = 0;
                        state = NPC_STAND;
                        fi = 0;
                    }
                }
                break;
            // Frames loop 18..21 every update; on update 4 an effect spawns at the hero's
            // position, and after 41 updates the boss stands again with a 100-update cooldown.
            case NPC_SKILL1:
                z = 0;
                t++;
                fi++;
                if (fi > 21) {
                    fi = 18;
                }

                if (t == 4) {
                    MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y,3,isRight);
                }

                if (t > 40) {
                    t = 0;
                    fi = 0;
                    state = NPC_STAND;
                    skill1Code = 100;
                }
                break;
            // Advances one frame per update until it passes 21, then stands with skill2Code set to
            // 200.
            case NPC_SKILL2:
                z = 0;
                fi++;
                if (fi > 21) {
                    fi = 21;
                    fi=0;
                    state = NPC_STAND;
                    skill2Code = 200;
                }
                break;
        }
    }

    /**
     * attCode falls only while the target overlaps the attack box within a 30 margin, so the
     * attack starts after that many overlapping updates.
     */
    public void isAtt() {
        if(mubiao==0){
            if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)) {
                attCode--;
                if (attCode <= 0) {
                    state = NPC_ATT;
                    fi = 12;
                }
            }
        }else{
            if(MC.get().npcm.apc!=null){
                if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)) {
                    attCode--;
                    if (attCode <= 0) {
                        state = NPC_ATT;
                        fi = 12;
                    }
                }
            }
        }
    }

    public void jianCD(){
        skill1Code--;
        if(skill1Code<0 && state!=NPC_SHUA && state!=NPC_DIE){
            state=NPC_SKILL1;
            fi=18;
            t=0;
            skill1Code=100;
        }

        if(state!=NPC_SKILL1){
            skill2Code--;
            if(skill2Code<=0){
                fi=18;
                skill2Code=100;
            }
        }
    }

    public void skills(){
        //对于会使用技能的NPC
        //这个方法论会调用
    }

    /**
     * A hero hit also sets stanT to 30; a pet target takes the blow through its own beatt.
     */
    @Override
    public void att(int hurt, int r) {
        if(mubiao==0){
            if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, r)) {
                MC.get().hero.beAtt(0, hurt, 3, 0, 0,0);

                MC.get().hero.stanT=30;
            }
        }else{
            if(MC.get().npcm.apc!=null){
                if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, r)) {
                    MC.get().npcm.apc.beatt(0,hurt,3,0,0,0,false,10,0,0,0);
                }
            }
        }
    }

    /**
     * Vertical position is clamped to the walkable band 200..460.
     */
    public void move() {
        x += vx;
        y += vy;
        if(y<200)y=200;
        if(y>460)y=460;
    }

    /**
     * Inside the dead zone (±40 in x for the hero, ±30 for the pet, ±30 in y for both) the
     * previous velocity is kept; vertical speed is half, so speed 4 gives 2.
     */
    public void panduan() {
        switch (mubiao){
            case 0:
                if (x < MC.get().hero.x - 40) {
                    vx = speed;
                    isRight = true;
                } else if (x > MC.get().hero.x + 40) {
                    vx = -speed;
                    isRight = false;
                }

                if (y < MC.get().hero.y - 30)
                    vy = speed/2;
                else if (y > MC.get().hero.y + 30)
                    vy = -speed/2;
                break;
            case 1:
                if(MC.get().npcm.apc!=null){
                    if (x < MC.get().npcm.apc.x - 30) {
                        vx = speed;
                        isRight = true;
                    } else if (x > MC.get().npcm.apc.x + 30) {
                        vx = -speed;
                        isRight = false;
                    }

                    if (y < MC.get().npcm.apc.y - 30)
                        vy = speed/2;
                    else if (y > MC.get().npcm.apc.y + 30)
                        vy = -speed/2;
                }
                break;
        }
    }

    /**
     * The pet is chosen only when its hit counter is strictly higher and it exists; ties go to the
     * hero.
     */
    public void getTarget(){
        mubiao=0;
        //玩家次数如果大于宠物次数
        if(wjCcount>bbCcount){
            if(MC.get().hero!=null){
                mubiao=0;
            }
        }//宠物次数如果大于玩家次数
        else if(bbCcount>wjCcount){
            if(MC.get().npcm.apc!=null){
                mubiao=1;
            }else{
                mubiao=0;
            }
        }else{
            mubiao=0;
        }
    }

    /**
     * Lowers both hit counters by one, never below zero.
     */
    public void rdChouhen(){
        //玩家
        wjCcount--;
        if(wjCcount<0)wjCcount=0;

        //宠物
        bbCcount--;
        if(bbCcount<0)bbCcount=0;
    }

    @Override
    public void render(Canvas g, Paint paint) {
        // paint.reset at the end clears this alpha and the tint for later drawing.
        paint.setAlpha(alp);

        if(jiansuCount>0){
            paint.setColorFilter(ccf);
        }

        // The range check keeps nIm and pd indexing within frames 0..22; the image is anchored at
        // its bottom centre, shifted by pd.
        if (fi >= 0 && fi <= 22)
            Tools.paintAll(g, nIm[fi], x - MC.get().cx_2, y - MC.get().cy, z, nIm[fi].getWidth() / 2
                    - pd[fi][0], nIm[fi].getHeight() - pd[fi][1], 2, isRight, 0, paint);

        if (state == NPC_XUAN)
            Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x - 0 - 40 - MC.get().cx_2, y
                    - MC.get().cy - 150, 0, 0, 44, 28, 88, 56, paint);

        // biaoqingT counts down in render, so the bubble lasts 30 draws; bqX goes 20, 14, 8, 2,
        // then clamps to 0.
        if(biaoqingT>0){
            biaoqingT--;
            if(bqX<=0){
                bqX=0;
            }else{
                bqX-=6;
            }

            if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null) {
                // Text is centred by assuming 30 pixels per character: a 10-character line shifts
                // 150 left.
                Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-say.length()*30/2 - 0 - 40 - MC.get().cx_2, y
                        - MC.get().cy -250+bqX, 0, 0, 42, 42, 42, 42, paint);

                paint.setTextSize(30);
                paint.setColor(Color.WHITE);
                g.drawText(say,x-say.length()*30/2 + 10- MC.get().cx_2, y - MC.get().cy - 240+bqX, paint);
                paint.reset();
            }
        }

        paint.reset();
    }

    /**
     * nrAtt reaches 80 to the left or 100 to the right of x, depending on facing.
     */
    public void setR() {
        nr.set((int) x - 50 - MC.get().cx_2, (int) y - 110, (int) x + 50 - MC.get().cx_2, (int) y
                - MC.get().cy);
        if (!isRight)
            nrAtt.set((int) x - 80 - MC.get().cx_2, (int) y - 80, (int) x - MC.get().cx_2, (int) y
                    - MC.get().cy);
        else
            nrAtt.set((int) x - MC.get().cx_2, (int) y - 80, (int) x + 100 - MC.get().cx_2, (int) y
                    - MC.get().cy);
    }

    /**
     * Drops ids 0..4 scattered within 100 px horizontally and 30 px vertically around the body.
     */
    @Override
    public void destroy(){
        isOver=true;
        MC.get().users.addEXP(exp);

        {
            MC.get().wm.getDiaoluo(0, x+50 - Tools.getRandom(0, 100), y+15 - Tools.getRandom(0, 30), z, 24, 2,100);
        }

        {
            MC.get().wm.getDiaoluo(1, x+50 - Tools.getRandom(0, 100), y+15 - Tools.getRandom(0, 30), z, 24, 2,100);
        }

        {
            MC.get().wm.getDiaoluo(2, x+50 - Tools.getRandom(0, 100), y+15 - Tools.getRandom(0, 30), z, 24, 2,100);
        }

        {
            MC.get().wm.getDiaoluo(3, x+50 - Tools.getRandom(0, 100), y+15 - Tools.getRandom(0, 30), z, 4600, 2,100);
        }

        {
            MC.get().wm.getDiaoluo(4, x+50 - Tools.getRandom(0, 100), y+15 - Tools.getRandom(0, 30), z, 8, 2,100);
        }
    }

    /**
     * Calls are ignored while a bubble is still showing; a new bubble lasts 30 render calls.
     */
    public void setbiaoqing(int id, String say) {
        if (biaoqingT <= 0) {
            biaoqingT = 30;
            bqX = 20;
            MC.get().npcm.bq.setBiaoQing(id);
            this.say = say;
        }
    }

}
