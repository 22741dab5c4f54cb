/*
 * Runs a boss enemy as a per-tick state machine. It fades in, walks to a fixed spot, and then
 * alternates between standing and a leftward charge that spawns effects. While standing it may
 * summon helpers when few NPCs exist. When its blood drops to half, it runs off to the right,
 * destroys every NPC and then itself, which gives experience and drops. upDate drives the states,
 * beatt takes damage and can start the retreat, setR keeps the hit rectangles aligned each tick,
 * and render draws the sprite and the speech bubble that setbiaoqing starts.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_19 extends NPC {
    public static final int NPC_SHUA = -1; // 刷出
    public static final int NPC_STAND = 0; // 站立
    public static final int NPC_MOVE = 1; // 移动
    public static final int NPC_ATT = 2; // 攻击
    public static final int NPC_BEATT = 3; // 被击
    public static final int NPC_DIE = 4; // 死亡
    public static final int NPC_XUAN = 5; // 眩晕
    public static final int NPC_SKILL1 = 6;
    public static final int NPC_SKILL2 = 7;
    public static final int NPC_SKILL3 = 8;
    int skill1Code;
    int skill2Code;
    int fiCount;
    /**
     * Blood level that starts the retreat: half of bloodMax with integer division, so level 3
     * gives 12000 and 6000.
     */
    int dieBlood;
    /**
     * Tick counter used by the standing and charge states, reset to 0 whenever one hands over to
     * the other.
     */
    int stateTimer;
    String say = "";
    int tmax;
    int biaoqingId;
    /**
     * Ticks left for the speech bubble. While it is above 0, setbiaoqing ignores new text.
     */
    int biaoqingT;
    /**
     * Added to the bubble's y. It starts at 20 and drops by 6 per frame while positive, then is
     * clamped on the next frame, so it goes 20, 14, 8, 2, -4, 0.
     */
    int bubbleOffsetX;
    int verticalSpeed;
    /**
     * Summon choice read by jianCD's switch. Only 1 and 2 match a case, so 8 summons nothing.
     */
    int zhaohuanS;
    /**
     * Fade-in alpha passed to the paint. It is clamped at 255, the top of Paint's alpha range.
     */
    int alpha;

    /**
     * Scales with level: level 2 gives bloodMax 8000 and att 380.
     */
    public BOSS_GAI_19(float x, float y, float z, int level) {
        super(x, y, z, level);
        this.exp = 100;
        this.name = "邪恶暴龙王";
        this.txId = 18;
        this.attCode = 10;

        this.alpha = 0;
        this.state = NPC_SHUA;
        nIm = MC.get().npcm.longIm;
        bloodMax = this.level * 4000;
        blood = bloodMax;
        dieBlood = bloodMax / 2;
        nr = new Rect();
        nrAtt = new Rect();
        // setR writes into nr and nrAtt, so it must follow their creation.
        setR();
        yingzhi = 0;
        speed = 12;
        att = this.level * 40 + 300;
        isBoss = true;
        skill1Code = 100;
        skill2Code = 50;
        chuxueCount = 0;
        chuxueAtt = 0;
        jiansuCount = 0;

        // Twenty rows of zero offsets, one for each frame index 0 to 19 that upDate reaches.
        // render subtracts them from the half-width and full-height anchor, so they currently
        // leave it unchanged.
        pd = new int[][]{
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
                {0, 0}
        };

    }

    public void move() {

    }

    public void getTarget() {

    }

    @Override
    public void destroy() {
        // Marks the boss finished, awards exp, then makes five drops. Each x is x+50 minus a
        // random 0 to 100, so the drops scatter around the boss.
        isOver = true;
        MC.get().users.addEXP(exp);
        MC.get().wm.getDiaoluo(0, x
                + 50 - Tools.getRandom(0, 100), y + 15
                - Tools.getRandom(0, 30), z, 27, 2, 100);
        MC.get().wm.getDiaoluo(1, x
                + 50 - Tools.getRandom(0, 100), y + 15
                - Tools.getRandom(0, 30), z, 27, 2, 100);
        MC.get().wm.getDiaoluo(2, x
                + 50 - Tools.getRandom(0, 100), y + 15
                - Tools.getRandom(0, 30), z, 27, 2, 100);
        MC.get().wm.getDiaoluo(3, x
                + 50 - Tools.getRandom(0, 100), y + 15
                - Tools.getRandom(0, 30), z, 1600 * 3, 2, 100);
        MC.get().wm.getDiaoluo(4, x
                + 50 - Tools.getRandom(0, 100), y + 15
                - Tools.getRandom(0, 30), z, 9, 2, 100);
    }

    @Override
    public void att(int att, int x) {
        // mubiao 0 aims at the hero; any other value aims at apc, and only when it is not null.
        if (mubiao == 0) {
            if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, x)) {
                MC.get().hero.beAtt(0, att, 3, 0, 0, 0);
            }
        } else {
            if (MC.get().npcm.apc != null
                    && Tools.rectToRect(nrAtt,
                    MC.get().npcm.apc.nr, x)) {
                MC.get().npcm.apc.beatt(0, att, 3, 0, 0, 0, false, 0,
                        0, 0, 0);
            }
        }
    }

    @Override
    public void render(Canvas g, Paint p) {
        p.reset();
        // Applies the fade-in alpha. The colour filter is added only while jiansuCount is
        // positive.
        p.setAlpha(alpha);
        if (jiansuCount > 0) {
            p.setColorFilter(ccf);
        }
        // Draws at 1.8 scale, with the camera values subtracted to give screen coordinates.
        Tools.paintAll(g, nIm[fi], x - MC.get().cx_2, y + 30
                        - MC.get().cy, z, nIm[fi].getWidth() / 2 - pd[fi][0],
                nIm[fi].getHeight() - pd[fi][1], 1.8f, isRight, 0, p);
        if (biaoqingT > 0) {
            // The bubble countdown advances here, once for each render call rather than in upDate.
            biaoqingT--;
            if (bubbleOffsetX <= 0) {
                bubbleOffsetX = 0;
            } else {
                bubbleOffsetX -= 6;
            }
            // The icon and text are drawn only when the chosen image exists. Text x assumes about
            // 30 px per character at size 30, so the 13-character greeting shifts left by 13*30/2
            // = 195.
            if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {
                Tools.paintImage(
                        g,
                        MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs],
                        x - say.length() * 30 / 2 - 40
                                - MC.get().cx_2, y - 255 + bubbleOffsetX - MC.get().cy, 0,
                        0, 42, 42, 42, 42, p);
                p.setTextSize(30.0f);
                p.setColor(Color.WHITE);
                g.drawText(
                        say,
                        x - say.length() * 30 / 2 + 10
                                - MC.get().cx_2, y - 240 + bubbleOffsetX - MC.get().cy, p);
                p.reset();
            }
        }
        p.reset();
    }

    @Override
    public void upDate() {
        // xianzhi and setR run before the state switch, so the rectangles follow the position from
        // the previous tick.
        xianzhi();
        setR();
        switch (state) {
            case NPC_SHUA:
                // 20 per tick reaches the 255 clamp after 13 ticks. Then the boss stands and
                // speaks its greeting.
                alpha += 20;
                if (alpha >= 255) {
                    alpha = 255;
                    state = NPC_STAND;
                    fi = 0;
                    setbiaoqing(1, "你的旅途到终点了！凡人！！");
                }
                break;
            case NPC_STAND:
                fi++;
                if (fi > 11) {
                    fi = 0;
                }
                // Steps of 12 in x and 6 in y with no clamp, so each coordinate can pass its bound
                // by up to one step.
                if (x < 1000) {
                    x += speed;
                }
                if (y < 300) {
                    y += speed / 2;
                }
                // Only once at the spot does the timer count and jianCD run. After 301 ticks it
                // starts the charge at frame 12.
                if (x >= 1000 && y >= 300) {
                    stateTimer++;
                    jianCD();
                    if (stateTimer > 300) {
                        state = NPC_MOVE;
                        fi = 12;
                        stateTimer = 0;
                    }
                }
                break;
            case NPC_MOVE:
                stateTimer++;
                fi++;
                // For stateTimer 1 to 39 the frame is held at 16. On ticks 8, 16, 24 and 32,
                // createTX is called twice, with 200 and 500 as the third argument.
                if (stateTimer < 40) {
                    if (fi > 16) {
                        fi = 16;
                    }
                    if (stateTimer % 8 == 0) {
                        MC.get().txm.createTX(-200, x, 200, 2,
                                isRight);
                        MC.get().txm.createTX(-200, x, 500, 2,
                                isRight);
                    }
                }
                // After tick 40 the frame climbs 17, 18, 19, 20 and exits at tick 43. At 12 px per
                // tick the charge moves 516 px left, and STAND then walks back.
                if (fi > 19) {
                    state = NPC_STAND;
                    fi = 0;
                    stateTimer = 0;
                }
                x -= speed;
                break;
            case NPC_ATT:
                break;
            case NPC_BEATT:
                break;
            case NPC_DIE:
                fi++;
                if (fi > 11) {
                    fi = 0;
                }
                // Runs right at twice speed. Past x 1200 it destroys every non-null NPC slot and
                // then itself.
                x += speed * 2;
                if (x > 1200) {
                    for (int i = 0; i < MC.get().npcm.npc.length; i++) {
                        if (MC.get().npcm.npc[i] != null) {
                            MC.get().npcm.npc[i].destroy();
                        }
                    }
                    destroy();
                }
                break;
            case NPC_XUAN:
                break;
            case NPC_SKILL1:
                // Cycles frames 0 to 11, then falls through to the NPC_SKILL2 break.
                fi++;
                if (fi > 11) {
                    fi = 0;
                }
            case NPC_SKILL2:
                break;
            default:
                break;
        }
    }

    public void isAtt() {

    }

    public void skills() {

    }

    @Override
    public void beatt(int t, int att, int sta, int x, int y, int Skillid,
                      boolean isJs, int Jsc, int jiansuCount, int chuxueCount, int chuxueAtt) {
        // Hits are ignored while fading in or retreating.
        if (state != NPC_DIE && state != NPC_SHUA) {
            switch (t) {
                case 0:
                    // For t 0 the effect x depends on the hero's facing (70 or 110). For t 1 and 2
                    // both branches are the same.
                    if (MC.get().hero.isRight) {
                        MC.get().txm.createTX(4,
                                this.x + 70, this.y + 20, z, false);
                    } else {
                        MC.get().txm.createTX(4,
                                this.x + 110, this.y + 20, z, false);
                    }
                    break;
                case 1:
                    if (MC.get().hero.isRight) {
                        MC.get().txm.createTX(4000,
                                this.x + 90, this.y - 10, z, false);
                    } else {
                        MC.get().txm.createTX(4000,
                                this.x + 90, this.y - 10, z, false);
                    }
                    break;
                case 2:
                    if (MC.get().hero.isRight) {
                        MC.get().txm.createTX(400,
                                this.x + 90, this.y + 20, z, false);
                    } else {
                        MC.get().txm.createTX(400,
                                this.x + 90, this.y + 20, z, false);
                    }
                    break;
            }
            // The previous blood is kept for the blood-bar call below.
            int hp = blood;
            blood -= att;
            MC.get().dxm.create(0, this.x, this.y - 200, z, att);
            // Retreat starts at half blood, not at zero. For example, at level 1 (4000, threshold
            // 2000), a 2500 hit leaves 1500 and switches to NPC_DIE.
            if (blood <= dieBlood) {
                MC.get().monSound(14);
                MC.get().setJS(100, (int) this.x, (int) this.y);
                setbiaoqing(0, "好像有点本事,今天先到这吧~");
                if (state != NPC_DIE) {
                    state = NPC_DIE;
                }
                alpha = 255;
                fi = 0;
            } else {
                MC.get().monSound(13);
                // Slow and bleed values keep the larger of the stored and incoming amounts, so a
                // weaker hit never shortens them.
                if (jiansuCount > this.jiansuCount) {
                    this.jiansuCount = jiansuCount;
                }
                if (chuxueCount > this.chuxueCount) {
                    this.chuxueCount = chuxueCount;
                }
                if (chuxueAtt > this.chuxueAtt) {
                    this.chuxueAtt = chuxueAtt;
                }
                this.x += x;
                this.y += y;
                yingzhi = sta;
            }
            // Combo and blood bar update on every accepted hit, including the one that starts the
            // retreat.
            MC.get().comb.addComb();
            MC.get().xt.getBlood(blood, hp, bloodMax, txId, name);
        }
    }

    public void setR() {
        // nr is 100 px wide and centred on x.
        nr.set((int) x - 50 - MC.get().cx_2,
                (int) y - 110,
                (int) x + 50 - MC.get().cx_2,
                (int) y - MC.get().cy);
        // The attack box reaches 80 px to the left when facing left, or 100 px to the right when
        // facing right.
        if (isRight == false) {
            nrAtt.set((int) x - 80 - MC.get().cx_2,
                    (int) y - 80,
                    (int) x - MC.get().cx_2,
                    (int) y - MC.get().cy);
        } else {
            nrAtt.set((int) x - MC.get().cx_2,
                    (int) y - 80,
                    (int) x + 100 - MC.get().cx_2,
                    (int) y - MC.get().cy);
        }
    }

    public void panduan() {

    }

    public void rdChouhen() {

    }

    public void jianCD() {
        // Counts down from 100 and then from 500 after each summon. Since jianCD only runs while
        // standing at the spot, the first summon can come 100 ticks after arrival.
        if (state != NPC_DIE) {
            skill1Code--;
        }
        if (skill1Code <= 0) {
            int cc = 0;
            for (int i = 0; i < MC.get().npcm.npc.length; i++) {
                if (MC.get().npcm.npc[i] != null) {
                    cc++;
                }
            }
            // With fewer than two occupied NPC slots it picks helper type 1 or 2 at random.
            // Otherwise it picks 8, which summons nothing and leaves the cooldown at or below 0,
            // so the check repeats every tick.
            if (cc < 2) {
                if (state != NPC_MOVE) {
                    zhaohuanS = Tools.getRandom(1, 2);
                }

            } else {
                zhaohuanS = 8;
            }
            switch (zhaohuanS) {
                case 1:
                    setbiaoqing(0, "让我们来回味一下~巨斧下的阴影~");
                    MC.get().npcm.createNPC(1, 800,
                            Tools.getRandom(280, 330), 0, 20);
                    // The helper appears at x 800 with y random in 280 to 330. The line is lost if
                    // a bubble is already showing.
                    skill1Code = 500;
                    break;
                case 2:
                    setbiaoqing(0, "不要着急~国王会处理一切的~");
                    MC.get().npcm.createNPC(-1, 800,
                            Tools.getRandom(280, 330), 0, 20);
                    skill1Code = 500;
                    break;
            }
        }

    }

    public void setbiaoqing(int s, String s2) {
        // Starts a 30-tick bubble only when none is active, so overlapping lines are dropped
        // rather than queued.
        if (biaoqingT <= 0) {
            biaoqingT = 30;
            bubbleOffsetX = 20;
            MC.get().npcm.bq.setBiaoQing(s);
            say = s2;
        }
    }

}
