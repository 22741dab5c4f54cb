/*
 * On the third upDate, spawns five instances of effect 15 on the facing side of the hero: the four
 * corners of a 100-by-100 square plus its centre. The cast runs sixteen calls before isOver is
 * set.
 */
package com.example.myacttest;

/**
 * 诱魂，释放一波诱魂波
 */
public class Skill_youhun extends SkillBase {
    int t;

    public Skill_youhun() {
        // Six entries: the four base values, followed by the first two again.
        skillFd = new int[] { 44, 45, 46, 47,44,45 };
        MC.get().hero.heroim.fd[6] = skillFd;
        MC.get().hero.setFS(6);
    }

    int k = 0;

    @Override
    public void upDate() {
        t++;
        if (t == 3) {
            // Facing right, the square spans x+100 to x+200 and y-140 to y-40, with the centre at
            // (x+150, y-90). The left branch mirrors only x, and every instance gets false as its
            // last argument.
            if (MC.get().hero.isRight) {
                MC.get().txm.createTX(15, MC.get().hero.x+100, MC.get().hero.y-140, 0,false);
                MC.get().txm.createTX(15, MC.get().hero.x+200, MC.get().hero.y-140, 0,false);
                MC.get().txm.createTX(15, MC.get().hero.x+200, MC.get().hero.y-40, 0,false);
                MC.get().txm.createTX(15, MC.get().hero.x+100, MC.get().hero.y-40, 0,false);
                MC.get().txm.createTX(15, MC.get().hero.x+150, MC.get().hero.y-90, 0,false);
            } else {
                MC.get().txm.createTX(15, MC.get().hero.x-100, MC.get().hero.y-140, 0,false);
                MC.get().txm.createTX(15, MC.get().hero.x-200, MC.get().hero.y-140, 0,false);
                MC.get().txm.createTX(15, MC.get().hero.x-200, MC.get().hero.y-40, 0,false);
                MC.get().txm.createTX(15, MC.get().hero.x-100, MC.get().hero.y-40, 0,false);
                MC.get().txm.createTX(15, MC.get().hero.x-150, MC.get().hero.y-90, 0,false);
            }
        }
        MC.get().hero.upDateFi(0);
        // This first holds at t = 16.
        if (t > 15) {
            t = 0;
            isOver = true;
        }
    }
}
