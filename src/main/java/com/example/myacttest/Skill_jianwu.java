/*
 * Spawns effect 41 at x±90, y+40 on the first call, then steps hero.fi with upDateFi(1) while the
 * 26-entry frame set plays. It ends after 26 calls, when t reaches 26.
 */
package com.example.myacttest;

public class Skill_jianwu extends SkillBase {

	public Skill_jianwu() {
		skillFd = new int[] { 15, 15, 
				              18, 18, 
				              13, 13,
				              15, 15,
				              26, 26,
				              28, 28, 
				              15, 15, 
				              18, 18,
				              29, 29,
				              27, 27,
				              18, 18,
				              15, 15,
				              18, 18
				          	 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	int t;
	int k;

	@Override
	public void upDate() {

		// t is tested before it is incremented, so the spawn happens on the very first call; the
		// last argument is true when not isRight and false otherwise.
		if (t == 0) {

			if (!MC.get().hero.isRight) {
				MC.get().txm.createTX(41, MC.get().hero.x -90
						,MC.get().hero.y+40, 0, true);
				
			} else {
				MC.get().txm
						.createTX(41, MC.get().hero.x+90
								, MC.get().hero.y + 40, 0, false);
				
			}
		}
		t++;

		MC.get().hero.upDateFi(1);

		if (t > 25) {
			t = 0;
			isOver = true;
		}

	}

}
