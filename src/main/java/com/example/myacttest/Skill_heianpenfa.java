/*
 * On tick 4, spawns four effect 29 around the point (x+50, y+120): 90 px above it, 100 px below it
 * and 130 px to each side, whatever the facing. The skill ends on tick 7.
 */
package com.example.myacttest;

public class Skill_heianpenfa extends SkillBase {

	public Skill_heianpenfa() {
		skillFd = new int[] { 40, 41, 42, 43 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	int t;
	
	@Override
	public void upDate() {

		t++;
		if (t == 4) {


			MC.get().txm
					.createTX(29, MC.get().hero.x + 50
							,MC.get().hero.y + 30, 0, false);
			MC.get().txm
			.createTX(29, MC.get().hero.x -  80
					,MC.get().hero.y + 120, 0, false);
			MC.get().txm
			.createTX(29, MC.get().hero.x + 180
					,MC.get().hero.y + 120, 0, false);
			MC.get().txm
			.createTX(29, MC.get().hero.x +  50
					,MC.get().hero.y + 220, 0, false);
		}
		
		MC.get().hero.upDateFi(0);
		if (t > 6) {
			t = 0;
			isOver = true;
		}

	}

}
