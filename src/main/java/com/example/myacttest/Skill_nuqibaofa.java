/*
 * Plays a twelve-frame sequence (frames 40-43, then 40-47) as sequence 6, spawning effect 37 on
 * the first update and effect 371 on the ninth; it resets t and ends after twelve updates.
 */
package com.example.myacttest;

public class Skill_nuqibaofa extends SkillBase{
	int t=0;
	int k;
	public Skill_nuqibaofa(){
		skillFd = new int[12];
		skillFd[0] = 40;
		skillFd[1] = 41;
		skillFd[2] = 42;
		skillFd[3] = 43;
		skillFd[4] = 40;
		skillFd[5] = 41;
		skillFd[6] = 42;
		skillFd[7] = 43;
		skillFd[8] = 44;
		skillFd[9] = 45;
		skillFd[10] = 46;
		skillFd[11] = 47;
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		if(t==0){
			MC.get().txm.createTX(37, MC.get().hero.x+5, MC.get().hero.y+25, 0, true);
		}else if(t==8){
			MC.get().txm.createTX(371, MC.get().hero.x+0, MC.get().hero.y+20, 0, true);
		}
		t++;
		MC.get().hero.upDateFi(0);
		if(t>11){
			t=0;
			isOver = true;
		}
	}

}
