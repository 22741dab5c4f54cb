/*
 * Derives an equipment item's catalogue id, prices, enhancement cost, defence value, bonus skill
 * and display strings from three inputs: level, the tier pinzhi and the enhancement count
 * qianghua. Derived fields are rebuilt by calling the getX methods in a fixed order, because later
 * steps read fields that earlier ones write. nWuqi runs the full chain. addQianghua and setXieZi
 * rerun it without getSkill, so the skill already held is kept. Levels are grouped into bands of
 * five.
 */
package belnotor;

import com.example.myacttest.MC;

import cx.tools.Tools;

public class XieZi 
{
	public int level;
	public int pinzhi;
	public int id;
	public int skill1;
	public int qianghua;
	
	/**
	 * Prices and enhancement costs, written by getJiage and getQHGold.
	 */
	public int sell;
	public int buy;
	public int qianghuaGold;
	public int qianghuaShi;
	
	/**
	 * Defence parts; getAllAC adds facbase and qianghuaFAC into fac.
	 */
	public int facbase;
	public int qianghuaFAC;
	public int fac;
	
	/**
	 * Display lines built by getMiaoshu; miaoshu1 is the item name, picked by level band and tier.
	 */
	public String miaoshu1;
	public String miaoshu2;
	public String miaoshu3;
	public String miaoshu4;
	public String miaoshu5;
	public String miaoshu6;
	public String miaoshuB;

	
	/**
	 * Starts unenhanced and runs the full derivation, so a new item already has its skill chosen
	 * and its text filled.
	 */
	public XieZi(int l,int p)
	{
		level=l;
		pinzhi=p;
		qianghua=0;
		nWuqi();
	}

	/**
	 * Reruns the whole chain including getSkill, so a tier-2 item above level 30 draws a fresh
	 * random skill.
	 */
	public void load()
	{
		nWuqi();
	}
	
	/**
	 * getJiage and getAllAC must run before getMiaoshu, which prints their results; getSkill must
	 * too, since the skill line reads skill1.
	 */
	public void nWuqi()
	{
		getId();
		getJiage();
		getAllAC();
		getSkill();
		getMiaoshu();
		
	}
	/**
	 * getSkill is not called here, so skill1 keeps its value while the id, prices, defence and
	 * text follow the new count.
	 */
	public void addQianghua(int z)
	{
		qianghua=qianghua+z;
		getId();
		getJiage();
		getAllAC();
		getMiaoshu();
		getQHGold();
	}
	/**
	 * Hands skill1 to users.addSkill unless it holds the -1 no-skill marker.
	 */
	public void setSkill(){
		if(skill1 != -1){
			MC.get().users.addSkill(skill1);
		}
	
	}
	/**
	 * Six ids per tier, one per five-level band, and levels 26 and up share the last slot; level
	 * 12 with pinzhi 1 gives 1*6+2 = 8.
	 */
	public void getId()
	{
		if(level<6)
			id=pinzhi*6+0;
		else if(level<11)
			id=pinzhi*6+1;
		else if(level<16)
			id=pinzhi*6+2;
		else if(level<21)
			id=pinzhi*6+3;
		else if(level<26)
			id=pinzhi*6+4;
		else 
			id=pinzhi*6+5;
	}
	/**
	 * Only tier 2 gets a skill, codes 24 to 29 by level band, drawn by Tools.getRandom(24, 29)
	 * above level 30; a pinzhi outside 0 to 2 leaves skill1 as it was.
	 */
	public void getSkill()
	{
		switch(pinzhi)
		{
			case 0:skill1=-1;break;
			case 1:skill1=-1;break;
			case 2:
				if(level<6)
					skill1=24;
				else if(level<11)
					skill1=25;
				else if(level<16)
					skill1=26;
				else if(level<21)
					skill1=27;
				else if(level<26)
					skill1=28;
				else if(level<31)
					skill1=29;
				else
					skill1=Tools.getRandom(24, 29);
				break;
		}
		
	}
	/**
	 * Returns the marker 空 for no skill, which getMiaoshu tests for.
	 */
	public String getSkillName(){
		if(skill1 == -1) return "空";
		return getSkill(skill1);
	}
	/**
	 * Codes outside 0 to 29 return an empty string.
	 */
	public String getSkill(int z){
		String skillName = "" ;
		switch(z){
		case 0:skillName = "旋风斩";break;
		case 1:skillName ="十字斩";break;
		case 2:skillName= "黑暗波动剑";break;
		case 3:skillName= "破军升龙击";break;
		case 4:skillName= "冰霜地带";break;
		case 5:skillName= "魔法箭矢";break;
		case 6:skillName= "怒气爆发";break;
		case 7:skillName= "裂波斩";break;
		case 8:skillName= "鲜血突刺";break; 
		case 9:skillName= "幻影剑舞";break;
		case 10:skillName= "暴风雪";break;
		case 11:skillName= "暗言术灭";break;
		case 12:skillName= "魔法之光";break; 
		case 13:skillName= "摄魂之手";break; 
		case 14:skillName= "火球术";break; 
		case 15:skillName= "紫炎旋风";break; 
		case 16:skillName= "冰霜利刃";break; 
		case 17:skillName= "极地之风";break; 
		case 18:skillName= "暗爆世界";break; 
		case 19:skillName= "真言术灭";break; 
		case 20:skillName= "召唤术：小阿布";break; 
		case 21:skillName= "暗影爆破";break; 
		case 22:skillName= "飓风雷电";break; 
		case 23:skillName= "召唤术：利斧阿布";break; 
		case 24:skillName= "黑暗邪光斩";break; 
		case 25:skillName= "暗影裂隙";break; 
		case 26:skillName= "暗影降临";break;
		case 27:skillName= "召唤术：MT阿布";break;
		case 28:skillName= "黑暗喷发";break;
		case 29:skillName= "召唤术：糖宝";break;
		default:break;
		}
		return skillName;
	}
	/**
	 * Level 10, pinzhi 2 gives sell 10*500 = 5000 and buy 60000+20000+100000 = 180000; getQHGold
	 * comes last because it adds sell.
	 */
	public void getJiage()
	{
		sell=level*200+level*300;
		buy=pinzhi*30000+20000+level*10000;
		getQHGold();
	}
	public void getAcbase()
	{
		facbase=level+pinzhi*3;
	}
	/**
	 * The bonus is zero until enhanced; level 10, pinzhi 2, qianghua 3 gives 10+3+2*3*4 = 37.
	 */
	public void getQianghuaAc()
	{
		if(qianghua>0)
		{
			qianghuaFAC=level+qianghua+pinzhi*qianghua*4;
		}
		else
			qianghuaFAC=0;
	}
	/**
	 * Level 10, pinzhi 2, qianghua 3, sell 5000 gives 5000+1200+1500 = 7700 gold and 3*2+10*2 = 26
	 * stones.
	 */
	public void getQHGold()
	{
		qianghuaGold=sell+(level+pinzhi)*100+qianghua*level*50;
		qianghuaShi=qianghua*2+level*2;
	}
	/**
	 * The example item gets facbase 10+2*3 = 16, plus 37, so fac is 53.
	 */
	public void getAllAC()
	{
		getAcbase();
		getQianghuaAc();
		fac=facbase+qianghuaFAC;
	}
	/**
	 * Name bands follow getSkill's, including the split at 31; a pinzhi outside 0 to 2 leaves
	 * miaoshu1 unchanged.
	 */
	public void getMiaoshu()
	{
		String skillName =getSkillName();
		miaoshu2="防御力:"+fac;
		if(!skillName.equals("空")){
			miaoshu3="附带技能: "+skillName;
		}else{
			miaoshu3="空";
		}
		miaoshuB="购买价格："+buy;
		miaoshu4="出售价格："+sell;
		miaoshu5="强化价格："+qianghuaGold+"金币  "+qianghuaShi+"个强化石";
		miaoshu6="+"+qianghua;
		if(level<6)
		{
			switch(pinzhi)
			{
				case 0:miaoshu1="草鞋";break;
				case 1:miaoshu1="布靴";break;
				case 2:miaoshu1="薄纱短鞋";break;
			}
		}
		else if(level<11)
		{
			switch(pinzhi)
			{
				case 0:miaoshu1="羽毛靴";break;
				case 1:miaoshu1="紫菱靴";break;
				case 2:miaoshu1="玄羽短靴";break;
			}
		}
		else if(level<16)
		{
			switch(pinzhi)
			{
				case 0:miaoshu1="绸缎靴";break;
				case 1:miaoshu1="七星短靴";break;
				case 2:miaoshu1="冥想者短靴";break;
			}
		}
		else if(level<21)
		{
			switch(pinzhi)
			{
				case 0:miaoshu1="女神短靴";break;
				case 1:miaoshu1="自然亲和短靴";break;
				case 2:miaoshu1="紫羽定魂短靴";break;
			}
		}
		else if(level<26)
		{
			switch(pinzhi)
			{
				case 0:miaoshu1="魔法布靴";break;
				case 1:miaoshu1="魔法防御短靴";break;
				case 2:miaoshu1="贤者的魔法长靴";break;
			}
		}
		else if(level<31)
		{
			switch(pinzhi)
			{
				case 0:miaoshu1="贵族长靴";break;
				case 1:miaoshu1="华丽贵族长靴";break;
				case 2:miaoshu1="赫顿玛尔的贵族长靴";break;
			}
		}
		else 
		{
			switch(pinzhi)
			{
			case 0:miaoshu1="鳞甲长靴";break;
			case 1:if(qianghua>0)miaoshu1="龙鳞长靴";else miaoshu1="龙鳞长靴";break;
			case 2:if(qianghua>0)miaoshu1="魔石之鳞片长靴";else miaoshu1="魔石之鳞片长靴";break;
		}
		}
	}

	/**
	 * Restores saved values: id and skill1 are taken as given instead of being derived by getId or
	 * getSkill.
	 */
	public void setXieZi( int l, int p,int id ,int s1,int s2,int s3, int qh)
	{	
		this.level=l;
		this.pinzhi=p;
		this.id=id;
		this.skill1 = s1;
		qianghua=qh;
		getJiage();
		getAllAC();
		getMiaoshu();
	}


}
