/*
 * Installs a fifteen-entry skillFd in slot 6. On the first upDate it spawns effect 40 at 170 units
 * on the facing side of hero.x, at y + 30, and sets isOver after sixteen calls.
 */
package com.example.myacttest;

/**
 * 血狮子，召唤血狮子
 */
public class Skill_xueshizi extends SkillBase {
    int k;
    int t;

    public Skill_xueshizi() {
        skillFd = new int[] { 13,13,14,14,14,14,15,15,15,16,16,16,17,17,17 };
        MC.get().hero.heroim.fd[6] = skillFd;
        MC.get().hero.setFS(6);
    }

    @Override
    public void upDate() {
        t++;
        // t is incremented before this test, so t == 1 is the first call.
        if (t == 1) {
            if (MC.get().hero.isRight) {
                MC.get().txm.createTX(40, MC.get().hero.x + 170, MC.get().hero.y+30, 0, false);
            } else {
                MC.get().txm.createTX(40, MC.get().hero.x - 170, MC.get().hero.y + 30, 0, true);
            }
        }
        MC.get().hero.upDateFi(0);
        // This turns true at t = 16, so the cast lasts sixteen calls.
        if (t > 15) {
            t = 0;
            isOver = true;
        }
    }
}
