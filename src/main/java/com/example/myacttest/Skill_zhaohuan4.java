/*
 * On the first upDate, spawns effect 42 at 50 units on the facing side of hero.x, y + 110, passing
 * 3 as the fourth argument. After sixteen calls it sets isOver, like the other three summon
 * skills.
 */
package com.example.myacttest;

/**
 * 召唤，召唤召唤兽4
 */
public class Skill_zhaohuan4 extends SkillBase {
    int t;

    public Skill_zhaohuan4() {
        skillFd = new int[] { 40,40, 41,41 , 42,42 , 43 ,43};
        MC.get().hero.heroim.fd[6] = skillFd;
        MC.get().hero.setFS(6);
    }

    int k;

    @Override
    public void upDate() {
        t++;
        if (t == 1) {
            if (MC.get().hero.isRight) {
                MC.get().txm.createTX(42, MC.get().hero.x + 50, MC.get().hero.y + 110, 3, false);
            } else {
                MC.get().txm.createTX(42, MC.get().hero.x - 50, MC.get().hero.y + 110,3,false);
            }
        }
        MC.get().hero.upDateFi(0);
        // Ends when t reaches 16.
        if (t > 15) {
            t = 0;
            isOver = true;
        }
    }
}
