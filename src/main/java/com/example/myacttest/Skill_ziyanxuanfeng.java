/*
 * Installs a twelve-entry skillFd in slot 6. On the eighth upDate it spawns effect 34 at 150 units
 * on the facing side of hero.x, y - 80. The last argument is true facing right and false facing
 * left. isOver comes on the twelfth call.
 */
package com.example.myacttest;

/**
 * 紫炎玄风，在角色前方释放一道特效
 */
public class Skill_ziyanxuanfeng extends SkillBase {
    int t;

    public Skill_ziyanxuanfeng() {
        skillFd = new int[] { 40,41, 42,43 ,40,41, 42,43, 44, 45, 46, 47};
        MC.get().hero.heroim.fd[6] = skillFd;
        MC.get().hero.setFS(6);
    }

    int k;

    @Override
    public void upDate() {
        t++;
        if (t == 8) {
            if (MC.get().hero.isRight) {
                MC.get().txm.createTX(34, MC.get().hero.x + 150, MC.get().hero.y - 80,0,true);

            } else {
                MC.get().txm.createTX(34, MC.get().hero.x - 150, MC.get().hero.y - 80,0,false);
            }
        }
        MC.get().hero.upDateFi(0);
        // First true at t = 12.
        if (t > 11) {
            t = 0;
            isOver = true;
        }
    }
}
