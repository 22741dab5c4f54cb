/*
 * Identical to the other summon skills apart from one value: on the first upDate it spawns effect
 * 42 at 50 units on the facing side of hero.x, y + 110, with fourth argument 1, and it finishes
 * after sixteen calls.
 */
package com.example.myacttest;

/**
 * 召唤，召唤召唤兽2
 */
public class Skill_zhaohuan2 extends SkillBase {
    int t;

    public Skill_zhaohuan2() {
        skillFd = new int[] { 40,40, 41,41 , 42,42 , 43 ,43};
        MC.get().hero.heroim.fd[6] = skillFd;
        MC.get().hero.setFS(6);
    }

    int k;

    @Override
    public void upDate() {
        t++;
        // t is incremented first, so this spawn fires on the first call.
        if (t == 1) {
            if (MC.get().hero.isRight) {
                MC.get().txm.createTX(42, MC.get().hero.x + 50, MC.get().hero.y + 110, 1, false);
            } else {
                MC.get().txm.createTX(42, MC.get().hero.x - 50, MC.get().hero.y + 110,1,false);
            }
        }
        MC.get().hero.upDateFi(0);
        if (t > 15) {
            t = 0;
            isOver = true;
        }
    }
}
