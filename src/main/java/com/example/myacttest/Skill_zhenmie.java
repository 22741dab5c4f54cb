/*
 * Every fourth upDate places a column of three effect-7 instances. Each column sits 100 units
 * further out than the last, and its outer two spread 50 units further apart. The cast finishes on
 * the 21st call.
 */
package com.example.myacttest;

/**
 * 镇灭，每隔4帧插入三把剑，逐次向前推进
 */
public class Skill_zhenmie extends SkillBase {
    int t;

    public Skill_zhenmie() {
        skillFd = new int[] { 40,41, 42,43 };
        MC.get().hero.heroim.fd[6] = skillFd;
        MC.get().hero.setFS(6);
    }

    int k;

    @Override
    public void upDate() {
        t++;
        // This fires at t = 4, 8, 12, 16 and 20 with k = 0 to 400. Facing right, the last column
        // is at x + 600, with its outer rows at y - 220 and y + 280.
        if (t%4 == 0) {
            if (MC.get().hero.isRight) {
                MC.get().txm.createTX(7, MC.get().hero.x + 200+k, MC.get().hero.y - 20-k/2,0,false);
                MC.get().txm.createTX(7, MC.get().hero.x + 200+k, MC.get().hero.y + 30,0,false);
                MC.get().txm.createTX(7, MC.get().hero.x + 200+k, MC.get().hero.y + 80+k/2,0,false);
            } else {
                MC.get().txm.createTX(7, MC.get().hero.x - 200-k, MC.get().hero.y - 20-k/2,0,false);
                MC.get().txm.createTX(7, MC.get().hero.x - 200-k, MC.get().hero.y + 30,0,false);
                MC.get().txm.createTX(7, MC.get().hero.x - 200-k, MC.get().hero.y + 80+k/2,0,false);
            }
            // k grows only after the column is placed, so the first column uses k = 0.
            k += 100;
        }
        MC.get().hero.upDateFi(0);
        // First true at t = 21.
        if (t > 20) {
            t = 0;
            isOver = true;
        }
    }
}
