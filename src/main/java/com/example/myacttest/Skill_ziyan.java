/*
 * Places a row of six effect-19 instances at y - 80 on the facing side of the hero during the
 * second upDate. In that same call, MC.get().setZhenT(2, false) runs first. isOver is set from the
 * fourth call onward.
 */
package com.example.myacttest;

/**
 * 紫炎，在角色前方一排插入6把剑
 */
public class Skill_ziyan extends SkillBase {
    int t;

    public Skill_ziyan() {
        skillFd = new int[] { 15,15, 16,17 };
        MC.get().hero.heroim.fd[6] = skillFd;
        MC.get().hero.setFS(6);
    }

    int k;

    @Override
    public void upDate() {
        t++;
        if (t==2) {
            // Called once per instance, in the same call that spawns the row.
            MC.get().setZhenT(2, false);
            if (MC.get().hero.isRight) {
                // The offsets step by 80, except 340 to 400, which steps by 60. The last argument
                // is true in both branches.
                MC.get().txm.createTX(19, MC.get().hero.x + k + 100, MC.get().hero.y-80,0,true);
                MC.get().txm.createTX(19, MC.get().hero.x + k + 180, MC.get().hero.y-80,0,true);
                MC.get().txm.createTX(19, MC.get().hero.x + k + 260, MC.get().hero.y-80,0,true);
                MC.get().txm.createTX(19, MC.get().hero.x + k + 340, MC.get().hero.y-80,0,true);
                MC.get().txm.createTX(19, MC.get().hero.x + k + 400, MC.get().hero.y-80,0,true);
                MC.get().txm.createTX(19, MC.get().hero.x + k + 480, MC.get().hero.y-80,0,true);
            } else {
                // The left branch subtracts the same six offsets from hero.x + k.
                MC.get().txm.createTX(19, MC.get().hero.x + k - 100, MC.get().hero.y-80,0,true);
                MC.get().txm.createTX(19, MC.get().hero.x + k - 180, MC.get().hero.y-80,0,true);
                MC.get().txm.createTX(19, MC.get().hero.x + k - 260, MC.get().hero.y-80,0,true);
                MC.get().txm.createTX(19, MC.get().hero.x + k - 340, MC.get().hero.y-80,0,true);
                MC.get().txm.createTX(19, MC.get().hero.x + k - 400, MC.get().hero.y-80,0,true);
                MC.get().txm.createTX(19, MC.get().hero.x + k - 480, MC.get().hero.y-80,0,true);
            }
        }
        MC.get().hero.upDateFi(0);
        if (t>3) {
            // t is clamped to 3, not 0. Each later call pushes it to 4 and finishes immediately,
            // and t never comes back to 2, so the row spawns only once.
            t = 3;
            isOver = true;
        }
    }
}
