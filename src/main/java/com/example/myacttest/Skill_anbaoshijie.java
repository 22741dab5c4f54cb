/*
 * Paced by hero.fi rather than a tick counter: upDateFi(1) runs first on each call, and the skill
 * ends once hero.fi equals hero.fiMax.
 */
package com.example.myacttest;

public class Skill_anbaoshijie extends SkillBase {
	public Skill_anbaoshijie()
	{
		// Six repeats of 49, 49, 50, 50, giving 24 entries.
		skillFd=new int[]{49,49,50,50,
				49,49,50,50,
				49,49,50,50,
				49,49,50,50,
				49,49,50,50,
				49,49,50,50,
				};
		MC.get().hero.heroim.fd[6]=skillFd;
		MC.get().hero.setFS(6);
	}
  int t;
	public void getXY()
	{
			
		
	}
	@Override
	public void upDate() {
	MC.get().hero.upDateFi(1);
	// When hero.fi is 10, three effect 14 spawn at y-10: at x+50 and x-50, plus one at x+150 when
	// isRight or at x-150 otherwise. Each passes the current facing.
	if(MC.get().hero.fi==10)
	{
		if(MC.get().hero.isRight)
		{
		MC.get().txm.createTX(14, MC.get().hero.x+50
				, MC.get().hero.y-10, 0, MC.get().hero.isRight);
		MC.get().txm.createTX(14, MC.get().hero.x-50
				, MC.get().hero.y-10, 0, MC.get().hero.isRight);
		MC.get().txm.createTX(14, MC.get().hero.x+150
				, MC.get().hero.y-10, 0, MC.get().hero.isRight);
		}
		else
		{
			MC.get().txm.createTX(14, MC.get().hero.x-50
					, MC.get().hero.y-10, 0, MC.get().hero.isRight);
			MC.get().txm.createTX(14, MC.get().hero.x+50
					, MC.get().hero.y-10, 0, MC.get().hero.isRight);
			MC.get().txm.createTX(14, MC.get().hero.x-150
					, MC.get().hero.y-10, 0, MC.get().hero.isRight);
			
		}
		
	}
	if(MC.get().hero.fi==MC.get().hero.fiMax)
	{
		isOver=true;
	}
	}

}
