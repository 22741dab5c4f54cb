/*
 * Summons by spawning effect 42 on the first upDate, 50 units on the facing side of hero.x at y +
 * 110, with fourth argument 0. The cast sets isOver after sixteen calls. skillFd shows each of 40
 * to 43 twice.
 */
package com.example.myacttest;

/**
 * 召唤，召唤召唤兽1
 */
public class Skill_zhaohuan1 extends SkillBase {
    int t;

    public Skill_zhaohuan1() {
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
                // Across the four summon skills, only this fourth argument changes (0 to 3).
                MC.get().txm.createTX(42, MC.get().hero.x + 50, MC.get().hero.y + 110, 0, false);
            } else {
                MC.get().txm.createTX(42, MC.get().hero.x - 50, MC.get().hero.y + 110,0,false);
            }
        }
        MC.get().hero.upDateFi(0);
        if (t > 15) {
            t = 0;
            isOver = true;
        }
    }
}
