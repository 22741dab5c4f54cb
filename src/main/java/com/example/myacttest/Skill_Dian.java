/*
 * Every second tick spawns effect 5 at x+300 minus a random 100 to 500 and a random y offset from
 * the hero. That gives ten spawns (t = 2 to 20), then isOver is set on tick 21.
 */
package com.example.myacttest;

import cx.tools.Tools;

public class Skill_Dian extends SkillBase {
	int t;

	public Skill_Dian() {
		skillFd = new int[] { 40, 41, 42, 43 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		t++;
		if (t % 2 == 0) {

			MC.get().txm.createTX(5, (MC.get().hero.x + 300
					- Tools.getRandom(100, 500)),
					(MC.get().hero.y + 70 - Tools.getRandom(0, 140)), 0, false);

		}

		MC.get().hero.upDateFi(0);
		if (t > 20) {
			t = 0;
			isOver = true;
		}

	}

}
