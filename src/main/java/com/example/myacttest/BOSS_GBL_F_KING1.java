/*
 * Runs a boss enemy as a tick-driven state machine. upDate refreshes targeting, the slow and bleed
 * timers and the hit boxes, then advances fade-in, stand, move, attack, stagger, stun or death
 * fade, while render draws frame fi at alpha alp. A hit from att on the hero also sets the hero's
 * bleed counter to 40 before the damage call. beatt applies damage from callers and from the
 * boss's own bleed ticks, and a death ends in destroy once the fade brings alpha to 0.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GBL_F_KING1 extends NPC {
    public static final int NPC_STAND=0;
    public static final int NPC_MOVE=1;
    public static final int NPC_ATT=2;
    public static final int NPC_BEATT=3;
    public static final int NPC_DIE=4;
    public static final int NPC_XUAN=5;
    public static final int NPC_SHUA=-1;
    int fiCount;
    /**
     * Speed along z: beatt sets it from the knockback value, and each stagger tick adds 4 to it
     * until z is no longer below 0.
     */
    int vz;
    int tmax;
    int alp;//透明度
    /**
     * Ticks left in NPC_XUAN; when it reaches 0 the boss goes back to standing at frame 0.
     */
    int yunCount;
    int biaoqingId;
    /**
     * Emote display time; render counts it down, so it runs per draw rather than per upDate.
     */
    int biaoqingT;
    /**
     * Vertical offset of the emote, shrunk by 6 per draw until it reaches 0.
     */
    int bqX;
    int t;
    public BOSS_GBL_F_KING1(float x, float y, float z,int level) {
        super(x, y, z,level);
        exp=100;
        name="碎斧铠甲哥布林（领主）";
        txId=4;
        attCode=10;
        alp=0;
        state=NPC_SHUA;
        nIm=MC.get().npcm.nIm3;
        bloodMax=this.level*2000;
        blood=bloodMax;
        nr=new Rect();
        nrAtt=new Rect();
        setR();
        yingzhi=0;
        speed=12;
        att=this.level*20+200;
        isBoss=true;
        chuxueCount=0;
        chuxueAtt=0;
        jiansuCount=0;
        pd=new int[][]{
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
                {0,0},
                {0,0},
                {0,0},
                {0,0},
                {0,0},
                {0,0}
        };
    }
    @Override
    public void att(int blood,int dis){
        if(mubiao==0){
            if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, dis)){
                // Setting the hero's chuxueCount to 40 happens only when the hero is the target
                // and the box check passes; the companion branch does not do this.
                MC.get().hero.chuxueCount=40;
                MC.get().hero.beAtt(0, blood,3, 0, 0,0);}
        }else{
            if(MC.get().npcm.apc!=null){
                if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, dis)){
                    MC.get().npcm.apc.beatt(0, blood, 3, 0, 0,0, false, 0,0,0,0);
                }
            }
        }
    }
    @Override
    public void beatt(int att,int blood,int yz,int addx,int addy,int z,boolean q,int xj,int zu,int shang,int ace){
        if(state!=NPC_DIE&&state!=NPC_SHUA){
            // The hit kind picks the effect: kind 0 puts effect 4 at x+70 or x+110 depending on
            // the hero's facing, while kinds 1 and 2 put 4000 and 400 at fixed offsets; kind 3,
            // used by bleed ticks, shows no effect.
            switch(att){
                case 0:
                    if(MC.get().hero.isRight){
                        MC.get().txm.createTX(4, x+70, y+20,this.z,false);
                    }else{
                        MC.get().txm.createTX(4, x+110, y+20,this.z,false);
                    }
                    break;
                case 1:
                    if(MC.get().hero.isRight){
                        MC.get().txm.createTX(4000, x+90, y-10,this.z,false);
                    }else{
                        MC.get().txm.createTX(4000, x+90, y-10,this.z,false);
                    }
                    break;
                case 2:
                    if(MC.get().hero.isRight){
                        MC.get().txm.createTX(400, x+90, y+20,this.z,false);
                    }else{
                        MC.get().txm.createTX(400, x+90, y+20,this.z,false);
                    }
                    break;
            }
            int hp=this.blood;
            this.blood-=blood;
            if(this.blood<=0){
                MC.get().setJS(100, (int)x, (int)y);
                // fi=18 holds only until the next upDate, where the death branch sets fi=22.
                state=NPC_DIE;
                alp=255;
                fi=18;
            }else{
                if(yz>0){
                    state=NPC_BEATT;
                    fi=18;
                }
                if(zu>jiansuCount){//减速效果
                    jiansuCount=zu;
                }
                if(shang>chuxueCount){//触血效果
                    chuxueCount=shang;
                }
                // chuxueAtt keeps the larger of its current value and ace.
                if(ace>chuxueAtt){//触血
                    chuxueAtt=ace;
                }
                // Knockback moves x and y by addx and addy, and shifts z by the given z, which
                // also becomes vz for the stagger fall.
                x+=addx;
                y+=addy;
                vz=z;
                this.z+=vz;
                yingzhi=yz;
            }

            // The combo count and blood display update on every accepted hit, whether it kills or
            // not; hp passes the blood as it was before this hit.
            MC.get().comb.addComb();
            MC.get().xt.getBlood(this.blood, hp, bloodMax, txId,name);
        }
    }
    @Override
    public void destroy(){
        isOver=true;
        MC.get().users.addEXP(exp);
        MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z, level, 1,100);
        MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z, level, 1,100);
        MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0,100), y+15-Tools.getRandom(0,30), z, level, 1,100);
    }
    /**
     * Picks the companion only when bbCcount is strictly greater than wjCcount and npcm.apc
     * exists; ties and a missing companion fall back to the hero, e.g. 5 against 5 picks the hero.
     */
    public void getTarget(){
        mubiao=0;//玩家
        if(wjCcount>bbCcount){//找玩家
            if(MC.get().hero!=null){
                mubiao=0;
            }
        }else if(bbCcount>wjCcount){//找宝宝
            if(MC.get().npcm.apc!=null){
                mubiao=1;
            }else{mubiao=0;}
        }else{mubiao=0;}
    }
    public void isAtt(){
        if(mubiao==0){
            if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)){
                attCode--;
                if(attCode<=0){
                    state=NPC_ATT;
                    fi=14;
                }
            }
        }else{
            if(MC.get().npcm.apc!=null){
                if(Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)){
                    attCode--;
                    if(attCode<=0){
                        state=NPC_ATT;
                        fi=14;
                    }
                }
            }
        }
    }
    public void move(){
        x+=vx;y+=vy;
        if(y<200){y=200;}
        if(y>460){y=460;}
    }
    /**
     * Steers toward the target with a dead zone of 40 px in x for the hero and 30 px for the
     * companion, and 30 px in y for both; y speed is speed/2, i.e. 6 at speed 12. Inside a dead
     * zone, vx or vy keeps its last value.
     */
    public void panduan(){
        switch(mubiao){
            case 0:
                if(x<MC.get().hero.x-40){
                    vx=speed;
                    isRight=true;
                }else if(x>MC.get().hero.x+40){
                    vx=-speed;
                    isRight=false;
                }
                if(y<MC.get().hero.y-30){
                    vy=speed/2;
                }else if(y>MC.get().hero.y+30){
                    vy=-speed/2;
                }
                break;
            case 1:
                if(MC.get().npcm.apc!=null){
                    if(x<MC.get().npcm.apc.x-30){
                        vx=speed;
                        isRight=true;
                    }else if(x>MC.get().npcm.apc.x+30){
                        vx=-speed;
                        isRight=false;
                    }
                    if(y<MC.get().npcm.apc.y-30){
                        vy=speed/2;
                    }else if(y>MC.get().npcm.apc.y+30){
                        vy=-speed/2;
                    }
                }
                break;
        }
    }
    /**
     * Lowers both aggro counters by 1 per call, never below 0.
     */
    public void rdChouhen(){
        wjCcount--;
        if(wjCcount<0){wjCcount=0;}
        bbCcount--;
        if(bbCcount<0){bbCcount=0;}
    }
    @Override
    public void render(Canvas mcanvas, Paint mpaint) {
        mpaint.setAlpha(alp);
        if(jiansuCount>0){
            mpaint.setColorFilter(ccf);
        }
        Tools.paintAll(mcanvas, nIm[fi], x-MC.get().cx_2,y-MC.get().cy,z, nIm[fi].getWidth()/2-pd[fi][0], nIm[fi].getHeight()-pd[fi][1], 1.4f, isRight,0,mpaint);
        if(state==NPC_XUAN){
            // In NPC_XUAN, the shared frame yunIm[yunFi] is drawn 40 px left of x and 150 px above
            // y, taken from a 44x28 source and drawn at double size.
            Tools.paintImage(mcanvas, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2,y-150-MC.get().cy, 0, 0, 44, 28, 44*2, 28*2, mpaint);
        }
        //表情
        if(biaoqingT>0){
            biaoqingT--;
            // As bqX shrinks, the emote drawn at y-150+bqX moves up to y-150; e.g. a bqX of 30
            // settles after 5 draws.
            if(bqX<=0){
                bqX=0;
            }else{
                bqX-=6;
            }
            if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
                Tools.paintImage(mcanvas, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-40-MC.get().cx_2,(y-150+bqX-MC.get().cy), 0, 0, 42, 42,42.0f,42.0f,mpaint);
            }
        }

        mpaint.reset();
    }
    public void setR() {
        nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
        if(isRight==false){
            nrAtt.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x-MC.get().cx_2, (int)y-MC.get().cy);
        }else{
            nrAtt.set((int)x-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
        }
    }
    @Override
    public void upDate() {
        xianzhi();
        getTarget();
        if(jiansuCount>0){//减速效果
            jiansuCount--;
            jiansuV=2;
        }else{
            jiansuV=0;
        }
        if(chuxueCount>0){//触血效果
            chuxueCount--;
            if(chuxueCount%10==0){
                if(this.blood<=0){
                    if(state!=NPC_DIE){
                        state=NPC_DIE;
                    }
                }else{
                    beatt(3, chuxueAtt,0,0,0,0,false,0, 0, 0, chuxueAtt);
                }
            }
        }
        setR();
        switch(state){
            // Fade-in adds 20 alpha per tick: 0, 20, ... 240, then 260 is capped to 255 on the
            // 13th tick and standing begins.
            case NPC_SHUA:
                alp+=20;
                if(alp>=255){
                    alp=255;
                    state=NPC_STAND;
                    fi=0;
                }
                break;
            case 0:
                fiCount++;
                if(fiCount%(jiansuV+2)==0){
                    fi++;
                    if(fi>7){fi=0;}
                }
                t++;
                if(t>30){
                    state=NPC_MOVE;
                    t=Tools.getRandom(0, 20);
                    fi=8;
                }
                isAtt();
                break;
            case NPC_MOVE:
                panduan();
                isAtt();
                // If isAtt has just started an attack, leave now so this tick does not move and
                // does not replace fi=14 with a walk frame.
                if(state!=NPC_MOVE){
                    break;
                }
                fiCount++;
                // While slowed, each nonzero velocity component is cut to 1 px per tick in its own
                // direction.
                if(jiansuCount>0){//减速效果
                    if(vx>0){
                        vx=1;
                    }else if(vx<0){
                        vx=-1;
                    }
                    if(vy>0){
                        vy=1;
                    }else if(vy<0){
                        vy=-1;
                    }
                }
                move();
                t++;
                if(t>30){
                    t=Tools.getRandom(0, 20);
                    state=NPC_STAND;
                    fi=0;
                }
                if(fiCount%(jiansuV+2)==0){
                    fi++;
                    if(fi>15){
                        fi=8;
                    }
                }
                break;
            // This state ignores jiansuV and steps the stand frames 0..7 every 2nd tick until
            // yunCount runs out.
            case NPC_XUAN:
                fiCount++;
                if(fiCount%(2)==0){
                    fi++;
                    if(fi>7){
                        fi=0;
                    }
                }
                yunCount--;
                if(yunCount<=0){
                    yunCount=0;
                    state=NPC_STAND;
                    fi=0;
                }
                break;
            case NPC_ATT:
                fiCount++;
                if(fiCount%(jiansuV+2)==0){
                    fi++;
                    if(fi==18){
                        att(att,20);
                    }}
                // After frame 21 the attack ends and attCode is set to 30, which spaces out the
                // next attack.
                if(fi>21){
                    state=NPC_STAND;
                    attCode=30;fi=0;
                }
                break;
            case NPC_BEATT:
                fi=22;
                if(z<0){
                    z+=vz;
                    vz+=4;
                }else{
                    z=0;
                    yingzhi--;
                    if(yingzhi<=0){
                        yingzhi=0;
                        state=NPC_STAND;
                        fi=0;
                    }
                }
                break;
            case NPC_DIE:
                fi=22;
                alp-=20;
                if(alp<=0){
                    alp=0;
                    destroy();
                }
                break;
        }
    }

}
