/*
 * Dashes the hero forward in fixed 40-unit steps. Call 4 spawns effect 31 at 150 units ahead.
 * Calls 4 to 7 each move hero.x by 40 in the facing direction. After each step, cx_2 moves with
 * the hero whenever the gap between them leaves a band, and movePanduan runs. The skill finishes
 * on the ninth call.
 */
package com.example.myacttest;

/**
 * 血突刺，人物向前冲刺一段距离
 */
public class Skill_xuetuci extends SkillBase {

    int t;

    public Skill_xuetuci() {
        skillFd = new int[] { 19, 20, 21, 22,23,23,23,23, 24,25 };
        MC.get().hero.heroim.fd[6] = skillFd;
        MC.get().hero.setFS(6);
    }

    int k;

    @Override
    public void upDate() {
        t++;
        if (t == 4) {
            if (MC.get().hero.isRight) {
                MC.get().txm.createTX(31, MC.get().hero.x+150, MC.get().hero.y,0,true);
               } else {
                MC.get().txm.createTX(31, MC.get().hero.x - 150, MC.get().hero.y,0,false);
            }
        }
        // This covers four calls, so the dash totals 160 units.
        if (t >= 4&&t<8) {
            if (MC.get().hero.isRight) {
                MC.get().hero.x += 40;
                // Example: hero.x = 1000 and cx_2 = 420. After the step, x = 1040 and the gap is
                // 620, which is over 600, so cx_2 becomes 460 and the gap drops back to 580.
                if (MC.get().hero.x - MC.get().cx_2 > 600) {
                    MC.get().cx_2 += 40;
                    MC.get().screenCX();
                }
                MC.get().hero.movePanduan();
            } else {
                MC.get().hero.x -= 40;
                if (MC.get().hero.x - MC.get().cx_2 < 300) {
                    MC.get().cx_2 -= 40;
                    MC.get().screenCX();
                    MC.get().screenCY();
                }
                MC.get().hero.movePanduan();
            }

        }
        MC.get().hero.upDateFi(0);
        // hero.fi is wrapped back to 0 whenever it climbs past 8.
        if(MC.get().hero.fi>8){
            MC.get().hero.fi=0;
        }
        // This first holds at t = 9, the ninth call.
        if (t > 8) {
            t = 0;
            isOver = true;
        }
    }
}
