/*
 * Spawns effect 42 once on the first upDate, 50 units on the facing side of hero.x at y + 110,
 * with fourth argument 2. isOver is set when t reaches 16. Each skillFd entry repeats twice.
 */
package com.example.myacttest;

/**
 * 召唤，召唤召唤兽3
 */
public class Skill_zhaohuan3 extends SkillBase {
    int t;

    public Skill_zhaohuan3() {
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
                MC.get().txm.createTX(42, MC.get().hero.x + 50, MC.get().hero.y + 110, 2, false);
            } else {
                MC.get().txm.createTX(42, MC.get().hero.x - 50, MC.get().hero.y + 110,2,false);
            }
        }
        MC.get().hero.upDateFi(0);
        // Sixteen calls in all, counted from t = 1.
        if (t > 15) {
            t = 0;
            isOver = true;
        }
    }
}
