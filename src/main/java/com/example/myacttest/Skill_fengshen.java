/*
 * Steps hero.fi with upDateFi(1) and sets isOver once it equals hero.fiMax.
 */
package com.example.myacttest;

public class Skill_fengshen extends SkillBase {
	public Skill_fengshen()
	{
		skillFd=new int[]{12,13,14,15};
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
	// When hero.fi is 2, four effect 9 spawn in a column from y-50 to y+70, 40 px apart. The
	// middle two sit 50 px from x and the outer two 30 px, on the +x side when isRight and the -x
	// side otherwise, so the column curves outward at its centre.
	if(MC.get().hero.fi==2)
	{
		if(MC.get().hero.isRight)
		{
		MC.get().txm.createTX(9, MC.get().hero.x+30
				, MC.get().hero.y-50, 0, MC.get().hero.isRight);
		MC.get().txm.createTX(9, MC.get().hero.x+50
				, MC.get().hero.y-10, 0, MC.get().hero.isRight);
		MC.get().txm.createTX(9, MC.get().hero.x+50
				, MC.get().hero.y+30, 0, MC.get().hero.isRight);
		MC.get().txm.createTX(9, MC.get().hero.x+30
				, MC.get().hero.y+70, 0, MC.get().hero.isRight);
		}
		else
		{
			MC.get().txm.createTX(9, MC.get().hero.x-30
					, MC.get().hero.y-50, 0, MC.get().hero.isRight);
			MC.get().txm.createTX(9, MC.get().hero.x-50
					, MC.get().hero.y-10, 0, MC.get().hero.isRight);
			MC.get().txm.createTX(9, MC.get().hero.x-50
					, MC.get().hero.y+30, 0, MC.get().hero.isRight);
			MC.get().txm.createTX(9, MC.get().hero.x-30
					, MC.get().hero.y+70, 0, MC.get().hero.isRight);
			
		}
	}
	if(MC.get().hero.fi==MC.get().hero.fiMax)
	{
		isOver=true;
	}
	}

}
